/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the project calls. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.common.StandInNetwork;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Answers the load at once on the calling thread: the ad over an active network, else a network error. */
    public <T> void answer(Context context, T ad, AdLoadCallback<T> callback) {
        // The SDK instead answers loads later, asynchronously.
        if (StandInNetwork.isActive(context)) {
            callback.onAdLoaded(ad);
        } else {
            callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error."));
        }
    }
}
