/*
 * Narrows an untyped signal-strength object to CellSignalStrengthNr.
 */
package cz.lorrolin.netmonster.core.telephony.mapper;

import android.telephony.CellSignalStrengthNr;

/**
 * Maps common things in [android.telephony] package
 */
public final class NrSignalStrengthCast {

    public static CellSignalStrengthNr asNrSignalStrength(Object cellSignalStrength) {
        // Test with NrSignalStrengthMatcher first: non-NR objects throw ClassCastException, and
        // null returns null.
        return ((CellSignalStrengthNr) cellSignalStrength);
    }

}
