/*
 * Each call of a passes its b_2 argument to MonitorFragment.handleNativeAdLoaded together with the
 * fragment captured when this forwarder was built.
 */
package cz.lorrolin.kotlin.presentation.monitor;

public final class NativeAdLoadedForwarder implements com.google.android.gms.ads.nativead.b_2.c {
   public final MonitorFragment receiver;

   public NativeAdLoadedForwarder(MonitorFragment receiver) {
      this.receiver = receiver;
   }

   public final void a(com.google.android.gms.ads.nativead.b_2 ad) {
      MonitorFragment.handleNativeAdLoaded(receiver, ad);
   }
}
