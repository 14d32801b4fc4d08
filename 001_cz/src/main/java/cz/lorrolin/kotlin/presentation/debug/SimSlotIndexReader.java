/*
 * Returns the index of the SIM slot that a subscription record belongs to.
 */
package cz.lorrolin.kotlin.presentation.debug;

import android.telephony.SubscriptionInfo;

public final class SimSlotIndexReader {
    public static int getSimSlotIndex(SubscriptionInfo info) {
        return info.getSimSlotIndex();
    }
}
