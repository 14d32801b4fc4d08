/*
 * Hands the object its callback delivers, with the fragment given at construction, to the static
 * LogFragment.onNativeAdLoaded. It keeps no other state.
 */
package cz.lorrolin.kotlin.presentation.log;

public final class LogNativeAdLoadedListener implements com.google.android.gms.ads.nativead.b_2.c {

    public final LogFragment logActivity;

    public LogNativeAdLoadedListener(LogFragment logFragment) {
        logActivity = logFragment;
    }

    @Override
    public final void a(com.google.android.gms.ads.nativead.b_2 ad) {
        LogFragment.onNativeAdLoaded(logActivity, ad);
    }
}
