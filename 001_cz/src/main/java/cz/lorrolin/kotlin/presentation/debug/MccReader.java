/*
 * Returns the mobile country code stored in a subscription record.
 */
package cz.lorrolin.kotlin.presentation.debug;

import android.telephony.SubscriptionInfo;

public final class MccReader {
    public static int getMcc(SubscriptionInfo info) {
        return info.getMcc();
    }
}
