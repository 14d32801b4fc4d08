/*
 * Turns an untyped object into the typed callback that cell info update requests take.
 */
package cz.lorrolin.kotlin.core.updater;

import android.telephony.TelephonyManager;

/**
 * Casts the given object to [TelephonyManager.CellInfoCallback].
 */

public final class CellInfoCallbackCaster {

    public static final TelephonyManager.CellInfoCallback asCellInfoCallback(Object callback) {
        // An object of another type throws ClassCastException, and null passes through.
        return (TelephonyManager.CellInfoCallback)callback;
    }
}
