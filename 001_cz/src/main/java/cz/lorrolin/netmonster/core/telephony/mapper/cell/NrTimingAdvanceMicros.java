/*
 * Returns the NR timing advance in microseconds from a CellSignalStrengthNr, passed through as an
 * unconverted int.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellSignalStrengthNr;

/**
 * Maps common things in [android.telephony] package
 */
public final class NrTimingAdvanceMicros {

    public static int getTimingAdvanceMicros(CellSignalStrengthNr cellSignalStrengthNr) {
        return cellSignalStrengthNr.getTimingAdvanceMicros();
    }

}
