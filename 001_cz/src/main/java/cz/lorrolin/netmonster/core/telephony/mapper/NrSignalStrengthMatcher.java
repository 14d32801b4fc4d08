/*
 * Tests whether an untyped object is a CellSignalStrengthNr, which guards NrSignalStrengthCast.
 */
package cz.lorrolin.netmonster.core.telephony.mapper;

import android.telephony.CellSignalStrengthNr;

/**
 * Maps common things in [android.telephony] package
 */
public final class NrSignalStrengthMatcher {

    public static boolean isNrSignalStrength(Object cellSignalStrength) {
        // False for null, since instanceof never matches null.
        return cellSignalStrength instanceof CellSignalStrengthNr;
    }

}
