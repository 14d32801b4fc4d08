/*
 * Returns the SS-SINR a CellSignalStrengthNr reports, with no conversion, scaling or range check
 * applied.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellSignalStrengthNr;

/**
 * Maps common things in [android.telephony] package
 */
public final class NrSsSinr {

    public static int getSsSinr(CellSignalStrengthNr cellSignalStrengthNr) {
        return cellSignalStrengthNr.getSsSinr();
    }

}
