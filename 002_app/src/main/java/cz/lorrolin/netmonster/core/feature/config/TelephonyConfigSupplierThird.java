/*
 * An Action that delays StatsModelFactory.getConfig until invoke runs. It holds the
 * TelephonyManager, the source and a primitive subscription id, so every call reuses exactly the
 * values given at construction.
 */
package cz.lorrolin.netmonster.core.feature.config;

import android.telephony.TelephonyManager;

import mu.Action;

public final class TelephonyConfigSupplierThird implements Action {

    public final TelephonyManager telephonyManager;

    public final StatsModelFactory source;

    public final int subscriptionId;

    public TelephonyConfigSupplierThird(TelephonyManager telephonyManager, StatsModelFactory source, int subscriptionId) {
        this.telephonyManager = telephonyManager;
        this.source = source;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public final Object invoke() {
        return StatsModelFactory.getConfig(telephonyManager, source, subscriptionId);
    }
}
