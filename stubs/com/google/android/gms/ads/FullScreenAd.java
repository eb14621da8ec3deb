/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the project calls. */
package com.google.android.gms.ads;

/** What the stand-in's interstitial and rewarded ads share: showing plays the ad through at once. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback = new FullScreenContentCallback() {};

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shown, impression, the reward if the ad grants one, then dismissed. */
    protected void play(Runnable reward) {
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        reward.run();
        callback.onAdDismissedFullScreenContent();
    }
}
