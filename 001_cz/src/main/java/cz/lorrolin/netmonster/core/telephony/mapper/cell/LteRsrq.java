/*
 * Returns the RSRQ a CellSignalStrengthLte reports as an unconverted int; a null argument throws
 * NullPointerException.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellSignalStrengthLte;

/**
 * Maps common things in [android.telephony] package
 */
public final class LteRsrq {

    public static int getRsrq(CellSignalStrengthLte cellSignalStrengthLte) {
        return cellSignalStrengthLte.getRsrq();
    }

}
