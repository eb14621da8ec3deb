package org.cocos2dx.cpp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app and plays the game's part once: mvn -q test -Dtest=GameExample */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        // Sends the Robolectric log, including the AdmobSdk lines, to standard output.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();

        // The game's calls, each made through the JNI statics.
        AppActivity.showBannerAD();
        AppActivity.hideBannerAD();
        AppActivity.showInterstitialAd();
        AppActivity.hasVideoAd();
        AppActivity.playVideo("level_1_bonus");
    }
}
