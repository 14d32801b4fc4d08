// Stand-in for Google Mobile Ads (AdMob): the ad listener. Native loads always deliver here, so no failure is reported.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
