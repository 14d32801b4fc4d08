/*
 * Casts an untyped object to SubscriptionManager, throwing ClassCastException for any other type.
 */
package cz.lorrolin.kotlin.presentation.debug;

import android.telephony.SubscriptionManager;

public final class SubscriptionManagerCast {
    public static SubscriptionManager toSubscriptionManager(Object manager) {
        return (SubscriptionManager) manager;
    }
}
