/* Part of the stand-ins for the Google Mobile Ads SDK and the User Messaging Platform: their shared network check. */
package com.google.android.gms.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class StandInNetwork {
    private StandInNetwork() {
    }

    /** The stand-ins answer a request only when the device has an active network. */
    public static boolean isActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
