// Stand-in for Google Mobile Ads' AdListener: no ads load here, so only the failure callback is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
