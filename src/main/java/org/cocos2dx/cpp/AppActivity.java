package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.cpp.AdmobSdk.AdmobManager;
import org.cocos2dx.cpp.AdmobSdk.Banner.AdmobBanner;
import org.cocos2dx.cpp.AdmobSdk.Interstitial.AdmobInterstitial;
import org.cocos2dx.cpp.AdmobSdk.Reward.AdmobReward;

/**
 * Starts the game's Android side. The game calls Java through JNI static methods, which hand on to
 * the ad wrappers.
 */
public class AppActivity extends Activity {

    /**
     * Set only in onCreate. The JNI statics below use these fields without checks, so a call from
     * the game before onCreate throws NullPointerException.
     */
    public static AdmobManager ad_admob = null;

    private static AdmobBanner admobBanner = null;

    private static AdmobInterstitial admobInterstitial = null;

    private static AdmobReward admobReward = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the wrappers, because their Init ask canRequestAds and that needs the
        // consent request made first.
        ad_admob = new AdmobManager();
        ad_admob.InitAdmob(this);

        admobBanner = new AdmobBanner();
        admobBanner.InitAdmobBanner(this);

        admobInterstitial = new AdmobInterstitial();
        admobInterstitial.InitAdmobInterstitial(this);

        admobReward = new AdmobReward();
        admobReward.InitAdmobReward(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        admobBanner.onPause();
        admobInterstitial.onPause();
        admobReward.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        admobBanner.onResume();
        admobInterstitial.onResume();
        admobReward.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        admobBanner.onStart();
        admobInterstitial.onStart();
        admobReward.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        admobBanner.onStop();
        admobInterstitial.onStop();
        admobReward.onStop();
    }

    @Override
    protected void onDestroy() {
        // The wrappers let go of their ads before the activity itself is destroyed, the reverse of
        // onCreate, which builds them after super.onCreate.
        admobBanner.onDestroy();
        admobInterstitial.onDestroy();
        admobReward.onDestroy();
        super.onDestroy();
    }

    /**
     * Each hands the game's call straight to its wrapper, on whatever thread the game calls from.
     * The tests also call them off the UI thread.
     */
    public static void showBannerAD() {
        admobBanner.showBannerAD();
    }

    public static void hideBannerAD() {
        admobBanner.hideBannerAD();
    }

    public static void showInterstitialAd() {
        admobInterstitial.showInterstitialAd();
    }

    public static boolean hasVideoAd() {
        return admobReward.hasVideoAd();
    }

    public static void playVideo(String tag) {
        admobReward.playVideo(tag);
    }

    /**
     * The rewarded wrapper's report to the game: 0 when the reward was earned, 1 when there was no
     * ad or it failed to show. The game's C++ side is not part of this code, so the report is
     * logged.
     */
    public static void watchVideoComplete(int code, String tag) {
        ad_admob.ShowAdmobLog("watchVideoComplete code = " + code + ", tag = " + tag);
    }
}
