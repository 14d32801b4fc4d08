/*
 * Acts as an ad client whose only real behavior is failing a load. N5 logs that Google Play
 * services is missing or out of date, posts a LoadFailureTask built with this client to the
 * main-thread handler, and returns false. Its one piece of state is adListener, set by E5 and read
 * through the static getAdListener. Every other override either does nothing or returns null,
 * false or a new empty Bundle.
 */
package ads.client;

import android.os.Bundle;

import com.google.android.gms.internal.ads.ef0;
import com.google.android.gms.internal.ads.if0;
import com.google.android.gms.internal.ads.ph0;
import com.google.android.gms.internal.ads.pq_2;
import com.google.android.gms.internal.ads.qy_2;

public final class LightweightAdClient extends StateUpdate {
    /**
     * Null until E5 is called. E5 replaces it on each call, and passing null clears it.
     */
    public AdListener adListener;

    public LightweightAdClient() {
    }

    public LightweightAdClient(int i) {
    }

    /**
     * Static, so it reads the field of whichever client is passed in. A null client throws
     * NullPointerException.
     */
    public static AdListener getAdListener(LightweightAdClient client) {
        return client.adListener;
    }

    @Override
    public final boolean N5(AdRequestConfiguration adRequestConfiguration) {
        we.AdsLogger.log("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Posting defers the failure to a later pass of the main-thread handler, whatever thread
        // called N5. By the time the task runs, N5 has already returned false.
        we.MainThread.handler.post(new LoadFailureTask(this));
        return false;
    }

    @Override
    public final void V6(AdStateListener adStateListener) {
    }

    @Override
    public final boolean c0() {
        return false;
    }

    @Override
    public final void c2(AdEventListener adEventListener) {
    }

    @Override
    public final AdRequestParcelHolder f() {
        return null;
    }

    @Override
    public final AdListener h() {
        return null;
    }

    @Override
    public final MonitorSecondaryBinding i() {
        return null;
    }

    @Override
    public final boolean i0() {
        return false;
    }

    @Override
    public final AdInfoHolder j() {
        return null;
    }

    @Override
    public final AdMetadata k() {
        return null;
    }

    @Override
    public final lg.ObjectWrapper m() {
        return null;
    }

    @Override
    public final void q4(AdOverlayOptions adOverlayOptions) {
    }

    @Override
    public final String s() {
        return null;
    }

    @Override
    public final String u() {
        return null;
    }

    @Override
    public final String v() {
        return null;
    }

    @Override
    public final boolean q0() {
        return false;
    }

    @Override
    public final void x() {
    }

    @Override
    public final void E() {
    }

    @Override
    public final void B() {
    }

    @Override
    public final void T() {
    }

    @Override
    public final void E5(AdListener listener) {
        this.adListener = listener;
    }

    @Override
    public final void H2(Payload payload) {
    }

    @Override
    public final void Z4(CorrelationIdProviderProxy correlationIdProvider) {
    }

    @Override
    public final void wc(boolean z) {
    }

    @Override
    public final Bundle e() {
        // A fresh empty Bundle is made on every call. Callers get a non-null value they can change
        // without affecting later calls.
        return new Bundle();
    }

    @Override
    public final void k3(AdRequestConfiguration adRequestConfiguration, SingletonIterator callback) {
    }

    @Override
    public final void O() {
    }

    @Override
    public final void sc(BannerAdOptions bannerAdOptions) {
    }

    @Override
    public final void Pb(AdRequestParcelHolder parcelHolder) {
    }

    @Override
    public final void E4(lg.ObjectWrapper objectWrapper) {
    }

    @Override
    public final void u9(String str) {
    }

    @Override
    public final void W8(MonitorSecondaryBinding binding) {
    }

    @Override
    public final void Ab(boolean z) {
    }

    @Override
    public final void Za(ph0 value) {
    }

    @Override
    public final void nb(if0 value, String str) {
    }

    @Override
    public final void e8(pq_2 value) {
    }

    @Override
    public final void h9(ef0 value) {
    }

    @Override
    public final void Eb(AdSizeSpec adSizeSpec) {
    }

    @Override
    public final void H9(qy_2 value) {
    }

    @Override
    public final void F7(String str) {
    }

    @Override
    public final void sa(ConnectionListener connectionListener) {
    }
}
