/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the project calls. */
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
