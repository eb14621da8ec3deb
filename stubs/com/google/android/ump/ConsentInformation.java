/* Stand-in for the User Messaging Platform (consent), which no registry here serves: only what the project calls. */
package com.google.android.ump;

import android.app.Activity;

import com.google.android.gms.common.StandInNetwork;

/** The update answers at once: over an active network consent is had with no form needed, else it fails. */
public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /**
     * Starts false per instance, unlike UMP, which keeps consent across launches.
     */
    private boolean canRequestAds = false;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        if (StandInNetwork.isActive(activity)) {
            canRequestAds = true;
            onSuccess.onConsentInfoUpdateSuccess();
        } else {
            onFailure.onConsentInfoUpdateFailure(new FormError("No network."));
        }
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }
}
