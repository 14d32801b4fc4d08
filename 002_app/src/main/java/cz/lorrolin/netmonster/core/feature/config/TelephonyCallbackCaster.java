/*
 * Casts an untyped object to TelephonyCallback, throwing ClassCastException for any other type.
 */
package cz.lorrolin.netmonster.core.feature.config;

import android.telephony.TelephonyCallback;

public final class TelephonyCallbackCaster {

    public static TelephonyCallback toTelephonyCallback(Object obj) {
        return (TelephonyCallback) obj;
    }
}
