/*
 * Reads the RSSNR from a CellSignalStrengthLte and hands it back as is, with no range check.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellSignalStrengthLte;

/**
 * Maps common things in [android.telephony] package
 */
public final class LteRssnr {

    public static int getRssnr(CellSignalStrengthLte cellSignalStrengthLte) {
        return cellSignalStrengthLte.getRssnr();
    }

}
