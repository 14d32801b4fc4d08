/*
 * An Action that delays TelephonyConfigSource.getConfig until invoke runs. It holds the
 * TelephonyManager, the source and a boxed subscription id, which goes through unchanged and so
 * may be null.
 */
package cz.lorrolin.netmonster.core.feature.config;

import android.telephony.TelephonyManager;

import mu.Action;

public final class TelephonyConfigSupplier implements Action {

    public final TelephonyManager telephonyManager;

    public final TelephonyConfigSource source;

    public final Integer subscriptionId;

    public TelephonyConfigSupplier(TelephonyManager telephonyManager, TelephonyConfigSource source, Integer subscriptionId) {
        this.telephonyManager = telephonyManager;
        this.source = source;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public final Object invoke() {
        return TelephonyConfigSource.getConfig(telephonyManager, source, subscriptionId);
    }
}
