// Stand-in for Google Mobile Ads (AdMob): an ad request. The ads SDK isn't served here; no ad ever loads.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
