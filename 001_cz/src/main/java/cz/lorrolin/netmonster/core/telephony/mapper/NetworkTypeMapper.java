/*
 * Passes through the network type that a TelephonyDisplayInfo reports, as a plain int.
 */
package cz.lorrolin.netmonster.core.telephony.mapper;

import android.telephony.TelephonyDisplayInfo;

public final class NetworkTypeMapper {

    public static int getNetworkType(TelephonyDisplayInfo telephonyDisplayInfo) {
        return telephonyDisplayInfo.getNetworkType();
    }

}
