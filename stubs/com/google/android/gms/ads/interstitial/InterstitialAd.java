/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the project calls. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        request.answer(context, new InterstitialAd(), callback);
    }

    /**
     * Ignores the activity the SDK shows over.
     */
    public void show(Activity activity) {
        play(() -> { });
    }
}
