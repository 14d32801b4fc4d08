/*
 * Casts an untyped object to TelephonyDisplayInfo, throwing ClassCastException for any other type.
 */
package cz.lorrolin.netmonster.core.feature.config;

import android.telephony.TelephonyDisplayInfo;

public final class TelephonyDisplayInfoCaster {

    public static TelephonyDisplayInfo toTelephonyDisplayInfo(Object obj) {
        return (TelephonyDisplayInfo) obj;
    }
}
