/*
 * Drives AppActivity under Robolectric the way the game would, through its static entry points,
 * and checks the outcome through the activity's views and the "AdmobSdk" log. Every ad and consent
 * request here is answered at once on the calling thread, succeeding only while the device reports
 * an active network, so setOnline decides each outcome. Each test launches a fresh activity first,
 * since the entry points act on the static wrappers that onCreate builds.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static final String SHOWN = "interstitialAd: onAdShowedFullScreenContent";

    /**
     * The network live at construction is kept, so that setOnline(true) can restore it after
     * setOnline(false) has cleared it.
     */
    private final ConnectivityManager connectivity = (ConnectivityManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

    private final NetworkInfo network = connectivity.getActiveNetworkInfo();

    /**
     * setup() runs create, start and resume, so consent is requested before the wrappers are
     * initialised.
     */
    private ActivityController<AppActivity> launch() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    private void setOnline(boolean online) {
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    /** The banner's container is the last view laid over the activity's content. */
    private static FrameLayout bannerContainer(ActivityController<AppActivity> controller) {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Relies on the banner container being added after all other content views; anything added
        // later would break the cast.
        return (FrameLayout) content.getChildAt(content.getChildCount() - 1);
    }

    private static long logged(String msg) {
        // Counts exact matches only, so the tested messages must equal AdmobManager's log text
        // character for character.
        return ShadowLog.getLogsForTag("AdmobSdk").stream().filter(log -> log.msg.equals(msg)).count();
    }

    /**
     * Must match the text AppActivity.watchVideoComplete logs.
     */
    private static String report(int code, String tag) {
        return "watchVideoComplete code = " + code + ", tag = " + tag;
    }

    /** Makes the calls on a game thread, then lets the UI thread run what they posted. */
    private static void onGameThread(Runnable calls) throws InterruptedException {
        // Joining before idling queues every post from the game thread, and idle then runs them in
        // order on the UI thread.
        Thread game = new Thread(calls);
        game.start();
        game.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchLeavesAdsLoadedAndReady() {
        launch();

        assertTrue(AppActivity.ad_admob.canRequestAds());
        assertTrue(AppActivity.hasVideoAd());
    }

    @Test
    public void bannerSitsHiddenAtTheBottomUntilShownAndGoesWithTheActivity() {
        ActivityController<AppActivity> controller = launch();
        FrameLayout container = bannerContainer(controller);
        AdView adView = (AdView) container.getChildAt(0);

        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(AdSize.BANNER, adView.getAdSize());
        assertEquals(View.GONE, container.getVisibility());
        AppActivity.showBannerAD();
        assertEquals(View.VISIBLE, container.getVisibility());
        AppActivity.hideBannerAD();
        assertEquals(View.GONE, container.getVisibility());

        // Destroy is reached only through pause and stop, which also exercises those lifecycle
        // calls.
        controller.pause().stop().destroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialShowsAndIsReloadedAfterDismissal() {
        launch();

        // Showing plays the ad to dismissal synchronously, and a shown ad refuses a second show,
        // so a count of 2 proves a fresh ad was loaded after dismissal.
        AppActivity.showInterstitialAd();
        assertEquals(1, logged(SHOWN));
        assertEquals(1, logged("interstitialAd: onAdDismissedFullScreenContent"));
        AppActivity.showInterstitialAd();
        assertEquals(2, logged(SHOWN));
    }

    @Test
    public void interstitialWithNoneLoadedShowsNothingAndStartsALoad() {
        // The first call shows the ad loaded at launch, and its reload fails offline; the second
        // finds none, shows nothing and loads; the third shows that ad.
        launch();
        setOnline(false);
        AppActivity.showInterstitialAd();
        setOnline(true);

        AppActivity.showInterstitialAd();
        assertEquals(1, logged(SHOWN));
        AppActivity.showInterstitialAd();
        assertEquals(2, logged(SHOWN));
    }

    @Test
    public void secondGameThreadCallBeforeTheFirstShowsIsRefusedByTheUsedAd() throws InterruptedException {
        launch();
        // Offline, no fresh ad can arrive between the two posts, so both reach the same ad and the
        // second is refused.
        setOnline(false);

        onGameThread(() -> {
            AppActivity.showInterstitialAd();
            AppActivity.showInterstitialAd();
        });
        assertEquals(1, logged(SHOWN));
        onGameThread(() -> {
            AppActivity.playVideo("a");
            AppActivity.playVideo("b");
        });
        // Both tags are set before either post runs, so a report with code 0 and one with code 1
        // are each expected with tag b.
        assertEquals(1, logged(report(0, "b")));
        assertEquals(1, logged(report(1, "b")));
    }

    @Test
    public void rewardedVideoGrantsTheRewardAndLoadsTheNext() {
        launch();

        assertTrue(AppActivity.hasVideoAd());
        AppActivity.playVideo("level_1");
        assertEquals(1, logged(report(0, "level_1")));
        assertTrue(AppActivity.hasVideoAd());
    }

    @Test
    public void failedRewardedLoadReportsNoAdUntilTheNetworkIsBack() {
        launch();
        setOnline(false);
        // Shows the ad loaded at launch; its reload then fails offline.
        AppActivity.playVideo("first");

        assertFalse(AppActivity.hasVideoAd());
        AppActivity.playVideo("second");
        assertEquals(1, logged(report(1, "second")));

        setOnline(true);
        // Expected false while it starts a load, which answers at once, so the next call sees an
        // ad.
        assertFalse(AppActivity.hasVideoAd());
        assertTrue(AppActivity.hasVideoAd());
    }

    @Test
    public void withoutConsentNoFullScreenAdIsEverLoaded() {
        // Offline at launch, the consent update fails and canRequestAds stays false, yet the
        // banner view is still built.
        setOnline(false);
        ActivityController<AppActivity> controller = launch();
        setOnline(true);

        assertFalse(AppActivity.ad_admob.canRequestAds());
        FrameLayout container = bannerContainer(controller);
        assertTrue(container.getChildAt(0) instanceof AdView);

        AppActivity.showInterstitialAd();
        AppActivity.showInterstitialAd();
        assertEquals(0, logged(SHOWN));
        AppActivity.playVideo("a");
        AppActivity.playVideo("b");
        assertEquals(1, logged(report(1, "b")));
        assertEquals(0, logged("Reward Ad: onAdLoaded"));
    }
}
