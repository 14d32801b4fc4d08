/*
 * Returns the platform's active subscription record for a subscription ID, which is null when no
 * active subscription has that ID.
 */
package cz.lorrolin.kotlin.presentation.debug;

import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

public final class ActiveSubscriptionLookup {
    public static SubscriptionInfo getActiveSubscriptionInfo(SubscriptionManager manager, int subscriptionId) {
        return manager.getActiveSubscriptionInfo(subscriptionId);
    }
}
