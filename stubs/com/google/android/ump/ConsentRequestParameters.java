/* Stand-in for the User Messaging Platform (consent), which no registry here serves: only what the project calls. */
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
