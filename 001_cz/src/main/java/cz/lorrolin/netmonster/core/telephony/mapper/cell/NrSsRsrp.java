/*
 * Returns the SS-RSRP of a CellSignalStrengthNr, for example one narrowed through
 * NrSignalStrengthCast.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellSignalStrengthNr;

/**
 * Maps common things in [android.telephony] package
 */
public final class NrSsRsrp {
    public static int getSsRsrp(CellSignalStrengthNr cellSignalStrengthNr) {
        return cellSignalStrengthNr.getSsRsrp();
    }

}
