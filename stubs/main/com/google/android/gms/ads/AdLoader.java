// Stand-in for Google Mobile Ads (AdMob): the native ad loader. There is no ad server here: each load hands the
// listener, on the main thread, a blank native ad (no headline, advertiser, store, rating, icon or media), so the
// app's own ad slot shows and nothing else.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new BlankAd()));
        }
    }

    private static final class BlankAd extends NativeAd {
        public String getHeadline() { return null; }
        public String getAdvertiser() { return null; }
        public String getStore() { return null; }
        public Double getStarRating() { return null; }
        public Image getIcon() { return null; }
        public Object getMediaContent() { return null; }
        public void destroy() { }
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
