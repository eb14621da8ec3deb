/* Stand-in for the User Messaging Platform (consent), which no registry here serves: only what the project calls. */
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        // A new instance each call, unlike UMP's shared one.
        return new ConsentInformation();
    }
}
