package cz.lorrolin.kotlin.core.updater;

import android.telephony.TelephonyManager;

/**
 * Wraps [TelephonyManager.createForSubscriptionId].
 */

public final class SubscriptionTelephony {

    /**
     * [TelephonyManager.createForSubscriptionId]
     *
     * @param $this$createForSubscription Manager
     * @param id Subscription ID
     * @return Subscription specific TM
     */
    public static final TelephonyManager createForSubscription(TelephonyManager $this$createForSubscription, int id) {
        // Returns a new manager bound to that subscription; the receiver itself keeps its own
        // subscription.
        return $this$createForSubscription.createForSubscriptionId(id);
    }
}
