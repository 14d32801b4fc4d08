/*
 * Returns the platform's text form of a CellSignalStrengthTdscdma; this static method takes an
 * argument, so it does not override Object.toString().
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellSignalStrengthTdscdma;

/**
 * Maps common things in [android.telephony] package
 */
public final class TdscdmaSignalToString {

    public static String toString(final CellSignalStrengthTdscdma cellSignalStrengthTdscdma) {
        return cellSignalStrengthTdscdma.toString();
    }

}
