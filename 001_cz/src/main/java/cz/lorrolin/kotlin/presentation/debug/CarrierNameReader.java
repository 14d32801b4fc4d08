/*
 * Returns the carrier name stored in a subscription record, unchanged.
 */
package cz.lorrolin.kotlin.presentation.debug;

import android.telephony.SubscriptionInfo;

public final class CarrierNameReader {
    public static CharSequence getCarrierName(SubscriptionInfo info) {
        return info.getCarrierName();
    }
}
