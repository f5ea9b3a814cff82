// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK). No network: every
// load made with a request answers from the device through the callback it was given.
package com.google.android.gms.ads;

public class AdRequest {
    /** Test hook: while true, every ad load answers onAdFailedToLoad with a LoadAdError. */
    public static boolean testFailLoads = false;

    AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
