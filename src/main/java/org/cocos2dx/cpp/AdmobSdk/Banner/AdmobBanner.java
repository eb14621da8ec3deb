/*
 * Builds a hidden, bottom-centred banner container over the activity's content, holding one
 * standard-size AdView that is loaded only when canRequestAds allows it. showBannerAD and
 * hideBannerAD only toggle that container's visibility on the UI thread, and onDestroy releases
 * the view and the container. InitAdmobBanner must run before any other method, because they all
 * reach the UI thread through _activity. Each AdListener override passes a labelled message to
 * ShowAdmobLog.
 */
package org.cocos2dx.cpp.AdmobSdk.Banner;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.cocos2dx.cpp.AppActivity;

public class AdmobBanner extends AdListener {

    /**
     * Set only by InitAdmobBanner; every public method calls runOnUiThread on it, so calling them
     * before init throws a NullPointerException.
     */
    private AppActivity _activity = null;

    private final String Banner_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID"; // id

    private FrameLayout bannerContainerView = null;

    private AdView adView = null;

    public AdmobBanner(){

    }

    /**
     * View creation is queued on the UI thread, so the container and AdView exist only once that
     * runnable has run; show and hide go through the same thread.
     */
    public void InitAdmobBanner(AppActivity _activity){
        this._activity=_activity;

        creatBannerContainView();
    }

    public void onPause(){

    }

    public void onResume(){

    }

    public void onStart() {

    }

    public void onStop() {

    }

    /**
     * The AdView is destroyed before its reference is dropped, and both fields are nulled so later
     * show or hide calls return early instead of touching released views.
     */
    public void onDestroy() {
        _activity.runOnUiThread(() -> {
            if(adView != null){
                adView.destroy();
                adView = null;
            }
            if(bannerContainerView != null){
                bannerContainerView.removeAllViews();
                bannerContainerView = null;
            }
        });
    }

    public void showBannerAD(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // These guards silently ignore the call before creation has run or after
                // onDestroy.
                if(bannerContainerView == null){
                    return;
                }

                if(adView == null){
                    return;
                }

                if(adView.getAdSize() == null){
                    return;
                }

                bannerContainerView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideBannerAD(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(bannerContainerView == null){
                    return;
                }

                // GONE rather than INVISIBLE, so the hidden container takes no layout space.
                bannerContainerView.setVisibility(View.GONE);
            }
        });
    }


    private void creatBannerContainView(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                bannerContainerView = new FrameLayout(_activity);
                {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    // WRAP_CONTENT sizes the container to the banner, and the gravity pins it to
                    // the bottom centre above the existing content.
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    _activity.addContentView(bannerContainerView, params);


                    // Starts hidden; the banner becomes visible only through showBannerAD.
                    bannerContainerView.setVisibility(View.GONE);
                }

                {
                    //创建adview
                    adView=new AdView(_activity);
                    // The unit id and size are set before loadAd, which the ads SDK requires.
                    adView.setAdUnitId(Banner_UNIT_ID);
                    adView.setAdSize(AdSize.BANNER);
                    bannerContainerView.addView(adView);
                }

                // When canRequestAds is false, the AdView is still added to the container but no
                // request is sent.
                if (AppActivity.ad_admob.canRequestAds()) {
                    AdRequest adRequest =
                            new AdRequest.Builder().build();

                    adView.loadAd(adRequest);
                }

            }});
    }

    //ADMOB ad listener (not necessary)
    @Override
    public void onAdClicked() {
        // Code to be executed when the user clicks on an ad.
        AppActivity.ad_admob.ShowAdmobLog("Banner ad: onAdClicked");
    }

    @Override
    public void onAdClosed() {
        // Code to be executed when the user is about to return
        // to the app after tapping on an ad.
        AppActivity.ad_admob.ShowAdmobLog("Banner ad: onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Code to be executed when an ad request fails.
        AppActivity.ad_admob.ShowAdmobLog("Banner ad: onAdFailedToLoad error:"+adError);
    }

    @Override
    public void onAdImpression() {
        // Code to be executed when an impression is recorded
        // for an ad.
        AppActivity.ad_admob.ShowAdmobLog("Banner ad: onAdImpression");

    }

    @Override
    public void onAdLoaded() {
        AppActivity.ad_admob.ShowAdmobLog("Banner ad: onAdLoaded");
    }

    @Override
    public void onAdOpened() {
        // Code to be executed when an ad opens an overlay that
        // covers the screen.
        AppActivity.ad_admob.ShowAdmobLog("Banner ad: onAdOpened");
    }
}
