/*
 * Keeps at most one loaded rewarded ad and reports outcomes to AppActivity.watchVideoComplete
 * along with the caller's tag. It passes code 0 when the user earns the reward, and code 1 when no
 * ad is held at play time or the ad fails to show. hasVideoAd reports whether an ad is ready and
 * starts a load when none is held. The load logic matches the interstitial one: a single pending
 * request, gated on adIsLoading, a null ad and canRequestAds, with the full-screen callback
 * attached after each successful load. InitAdmobReward must run before the other methods, because
 * they use _activity.
 */
package org.cocos2dx.cpp.AdmobSdk.Reward;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.cpp.AppActivity;

public class AdmobReward {

    private AppActivity _activity = null;

    private final String Reward_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID"; // id

    private RewardedAd rewardedAd = null;

    /**
     * True from queuing a load until either load callback runs, so repeated hasVideoAd polling
     * sends only one request at a time.
     */
    private boolean adIsLoading = false;

    /**
     * Callbacks read this field when they fire, not when playVideo was called, so they report the
     * tag from the latest playVideo call.
     */
    private String videoShowTag="";

    public AdmobReward(){

    }

    public void InitAdmobReward(AppActivity _activity){
        this._activity=_activity;

        if (AppActivity.ad_admob.canRequestAds()) {
            loadRewardAd();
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
     * A false answer also starts a load while canRequestAds allows it, so polling this method
     * until it returns true is enough to fetch an ad.
     */
    public boolean hasVideoAd(){

        if(rewardedAd != null){
            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: hasVideoAd = true");
            return true;
        }else{
            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: hasVideoAd = false");
        }

        if (AppActivity.ad_admob.canRequestAds()) {
            loadRewardAd();
        }

        return false;

    }

    public void playVideo(String videoShowTag){

        // Stored before the null check, so both the earned-reward listener and
        // onAdFailedToShowFullScreenContent report this tag.
        this.videoShowTag=videoShowTag;

        // Read once: the UI thread may clear the field before the show below runs there.
        final RewardedAd ad = rewardedAd;

        if(ad != null){

            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    ad.show(_activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // Handle the reward.
                            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onUserEarnedReward");
                            // Code 0 is sent only from here; a dismissal without an earned reward
                            // makes no watchVideoComplete call in this class.
                            AppActivity.watchVideoComplete(0,AdmobReward.this.videoShowTag);
                        }
                    });
                }
            });


        }else{

            // With no ad held, the caller gets code 1 right away on the calling thread, and no ad
            // opens.
            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onUserEarnedReward fail");
            AppActivity.watchVideoComplete(1,videoShowTag);

            if (AppActivity.ad_admob.canRequestAds()) {
                loadRewardAd();
            }

        }

    }

    private void loadRewardAd(){

        // Example: two hasVideoAd calls in a row before the first load finishes send only one
        // request, because the second sees adIsLoading true.
        if((!adIsLoading) && (rewardedAd == null)){

            // Set before posting, so a call that arrives before the runnable executes is already
            // blocked.
            adIsLoading=true;

            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    AdRequest adRequest =
                            new AdRequest.Builder().build();

                    RewardedAd.load(_activity,
                            Reward_UNIT_ID,
                            adRequest,
                            new RewardedAdLoadCallback() {

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                                    AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdFailedToLoad error:"+loadAdError.toString());

                                    // Clearing both fields here means a later hasVideoAd or
                                    // playVideo call is what retries a failed load.
                                    rewardedAd = null;

                                    adIsLoading=false;
                                }

                                @Override
                                public void onAdLoaded(@NonNull RewardedAd rewardAd) {

                                    AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdLoaded");

                                    rewardedAd = rewardAd;

                                    adIsLoading=false;

                                    // Must follow the assignment, because the listener setup
                                    // dereferences rewardedAd.
                                    setRewardAdShowLinstner();
                                }

                            });
                }
            });

        }

    }

    //ADMOB ad listener(show ad)
    private void setRewardAdShowLinstner(){
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdClicked");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdDismissedFullScreenContent");
                // Set the ad reference to null so you don't show the ad a second time.
                rewardedAd = null;

                if (AppActivity.ad_admob.canRequestAds()) {
                    loadRewardAd();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdFailedToShowFullScreenContent");
                // Set the ad reference to null so you don't show the ad a second time.
                rewardedAd = null;
                // Reports failure with code 1, so a caller waiting on playVideo gets an answer,
                // and then starts a reload at once.
                AppActivity.watchVideoComplete(1,videoShowTag);

                if (AppActivity.ad_admob.canRequestAds()) {
                    loadRewardAd();
                }
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdImpression");

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdShowedFullScreenContent");
            }
        });
    }
}
