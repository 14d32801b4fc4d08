/*
 * Passes through the RSSI of a CellSignalStrengthLte; no scaling or validity check happens here.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellSignalStrengthLte;

/**
 * Maps common things in [android.telephony] package
 */
public final class LteRssi {

    public static int getRssi(CellSignalStrengthLte cellSignalStrengthLte) {
        return cellSignalStrengthLte.getRssi();
    }

}
