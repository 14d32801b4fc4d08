package cz.lorrolin.kotlin.core.updater;

import android.telephony.TelephonyManager;

/**
 * Wraps [TelephonyManager.createForSubscriptionId].
 */

public final class SubscriptionTelephony {

    /**
     * [TelephonyManager.createForSubscriptionId]
     *
     * @param telephonyManager Manager
     * @param id Subscription ID
     * @return Subscription specific TM
     */
    public static final TelephonyManager createForSubscription(TelephonyManager telephonyManager, int id) {
        // Returns a new manager bound to that subscription; the receiver itself keeps its own
        // subscription.
        return telephonyManager.createForSubscriptionId(id);
    }
}
