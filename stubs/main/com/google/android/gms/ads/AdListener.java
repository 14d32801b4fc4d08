// Stand-in for Google Mobile Ads (AdMob): the ad listener. No ad loads here, so no callback is made.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
