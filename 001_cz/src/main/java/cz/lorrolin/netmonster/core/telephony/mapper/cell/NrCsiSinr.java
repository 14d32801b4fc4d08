/*
 * Returns the CSI-SINR a CellSignalStrengthNr reports, passing the int through without any range
 * check.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellSignalStrengthNr;

/**
 * Maps common things in [android.telephony] package
 */
public final class NrCsiSinr {

    public static int getCsiSinr(CellSignalStrengthNr cellSignalStrengthNr) {
        return cellSignalStrengthNr.getCsiSinr();
    }

}
