/*
 * Keeps at most one loaded interstitial ad and fetches the next one lazily. loadInterstitialAd
 * starts a request on the UI thread only when no load is pending and no ad is held. Its callback
 * stores the ad, clears the loading flag and attaches the full-screen callback. showInterstitialAd
 * shows the held ad, or, if none is held, starts a load instead of showing anything. Dismissal or
 * a failure to show clears the reference so each ad is shown once, and dismissal also starts the
 * next load; InitAdmobInterstitial must run first to set the activity.
 */
package org.cocos2dx.cpp.AdmobSdk.Interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.cocos2dx.cpp.AppActivity;

public class AdmobInterstitial {

    private AppActivity _activity = null;

    private final String Interstitial_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"; // id

    private InterstitialAd mInterstitialAd = null;

    /**
     * True from the moment a load is queued until either load callback runs; together with
     * mInterstitialAd it prevents overlapping requests.
     */
    private boolean adIsLoading = false;


    public AdmobInterstitial(){

    }

    public void InitAdmobInterstitial(AppActivity _activity){
        this._activity=_activity;

        if (AppActivity.ad_admob.canRequestAds()) {
            loadInterstitialAd();
        }
    }

    public void onPause(){

    }

    public void onResume(){

    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    /**
     * With no ad held, nothing is shown on this call; the load it starts only lets a later call
     * succeed.
     */
    public void showInterstitialAd(){

        // Read once: the UI thread may clear the field before the show below runs there.
        final InterstitialAd ad = mInterstitialAd;

        if(ad != null){

            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad.show(_activity);
                }
            });

        }else{

            if (AppActivity.ad_admob.canRequestAds()) {
                loadInterstitialAd();
            }

        }

    }

    private void loadInterstitialAd(){

        // Example: a show call made while a request is pending sees adIsLoading true and sends no
        // second request; while an ad is held, calls do nothing until the ad is cleared.
        if((!adIsLoading) && (mInterstitialAd == null)){

            // Set before posting, so a second call that arrives before the runnable executes is
            // already blocked.
            adIsLoading=true;

            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    AdRequest adRequest =
                            new AdRequest.Builder().build();

                    InterstitialAd.load(_activity,
                            Interstitial_UNIT_ID,
                            adRequest,
                            new InterstitialAdLoadCallback() {

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                                    // Clearing the flag lets a later showInterstitialAd call
                                    // retry, since nothing here retries on its own.
                                    mInterstitialAd = null;

                                    adIsLoading=false;

                                }

                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                                    mInterstitialAd = interstitialAd;

                                    adIsLoading=false;

                                    // Must follow the assignment, because the listener setup
                                    // dereferences mInterstitialAd.
                                    setInterstitialAdShowLinstener();

                                }
                            });
                }
            });

        }

    }

    //ADMOB ad listener(show ad)
    private void setInterstitialAdShowLinstener(){
        // Attached for each loaded ad, because every successful load delivers a new ad object.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdClicked");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdDismissedFullScreenContent");
                // Set the ad reference to null so you don't show the ad a second time.
                mInterstitialAd = null;

                // The reference was nulled just above, so the guard in loadInterstitialAd lets
                // this request through and the next ad can be ready by the next show call.
                if (AppActivity.ad_admob.canRequestAds()) {
                    loadInterstitialAd();
                }

            }

            // Unlike dismissal, no reload is started here; the next showInterstitialAd call finds
            // the field null and starts one.
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdFailedToShowFullScreenContent error:"+adError);
                // Set the ad reference to null so you don't show the ad a second time.
                mInterstitialAd = null;

            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdImpression");

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdShowedFullScreenContent");

            }
        });
    }
}
