package org.cocos2dx.cpp.AdmobSdk;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import org.cocos2dx.cpp.AppActivity;

/**
 * Holds the user's consent state, which decides whether the wrappers may request ads, and writes
 * their log.
 */
public class AdmobManager {

    private static final String TAG = "AdmobSdk";

    /**
     * Null until InitAdmob runs, and canRequestAds answers false while it is.
     */
    private ConsentInformation consentInformation = null;

    public AdmobManager(){

    }

    /**
     * Requests the consent information update. Runs before the wrappers' Init, which ask
     * canRequestAds.
     */
    public void InitAdmob(AppActivity _activity){
        consentInformation = UserMessagingPlatform.getConsentInformation(_activity);

        // The listeners may run after this returns. A wrapper that asks canRequestAds before the
        // success listener runs sees the consent state of that moment.
        consentInformation.requestConsentInfoUpdate(_activity,
                new ConsentRequestParameters.Builder().build(),
                () -> ShowAdmobLog("Consent: info updated, canRequestAds = " + canRequestAds()),
                formError -> ShowAdmobLog("Consent: info update failed: " + formError.getMessage()));
    }

    public boolean canRequestAds(){
        // False before InitAdmob, so callers need no null check.
        return consentInformation != null && consentInformation.canRequestAds();
    }

    public void ShowAdmobLog(String msg){
        Log.d(TAG, msg);
    }
}
