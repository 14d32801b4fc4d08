/*
 * Returns the mobile network code stored in a subscription record.
 */
package cz.lorrolin.kotlin.presentation.debug;

import android.telephony.SubscriptionInfo;

public final class MncReader {
    public static int getMnc(SubscriptionInfo info) {
        return info.getMnc();
    }
}
