/*
 * A no-argument Action that delays a PhysicalChannelConfigSource.getConfig call until invoke runs.
 * It keeps the TelephonyManager and subscription id from construction so that each invoke repeats
 * the same lookup.
 */
package cz.lorrolin.netmonster.core.feature.config;

import android.telephony.TelephonyManager;

import mu.Action;

public final class PhysicalChannelConfigSupplier implements Action {

    public final TelephonyManager telephonyManager;

    public final int subscriptionId;

    public PhysicalChannelConfigSupplier(TelephonyManager telephonyManager, int subscriptionId) {
        this.telephonyManager = telephonyManager;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public final Object invoke() {
        return PhysicalChannelConfigSource.getConfig(telephonyManager, subscriptionId);
    }
}
