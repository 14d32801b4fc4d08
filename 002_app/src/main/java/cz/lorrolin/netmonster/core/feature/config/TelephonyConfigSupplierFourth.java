/*
 * An Action that delays TelephonyConfigSourceFourth.getConfig until invoke runs. It holds the
 * TelephonyManager, the source and a boxed subscription id, which goes through unchanged and so
 * may arrive as null.
 */
package cz.lorrolin.netmonster.core.feature.config;

import android.telephony.TelephonyManager;

import mu.Action;

public final class TelephonyConfigSupplierFourth implements Action {

    public final TelephonyManager telephonyManager;

    public final TelephonyConfigSourceFourth source;

    public final Integer subscriptionId;

    public TelephonyConfigSupplierFourth(TelephonyManager telephonyManager, TelephonyConfigSourceFourth source, Integer subscriptionId) {
        this.telephonyManager = telephonyManager;
        this.source = source;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public final Object invoke() {
        return TelephonyConfigSourceFourth.getConfig(telephonyManager, source, subscriptionId);
    }
}
