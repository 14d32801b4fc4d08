/*
 * Reads SS-RSRQ from a CellSignalStrengthNr and returns it as is; null input throws
 * NullPointerException.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellSignalStrengthNr;

/**
 * Maps common things in [android.telephony] package
 */
public final class NrSsRsrq {

    public static int getSsRsrq(CellSignalStrengthNr cellSignalStrengthNr) {
        return cellSignalStrengthNr.getSsRsrq();
    }

}
