package cz.lorrolin.netmonster.core.telephony.mapper;

import android.telephony.CellSignalStrengthLte;

/**
 * Maps common things in [android.telephony] package
 */
public final class LteSignalStrengthMapper {

    /**
     * @see CellSignalStrengthLte.getRsrp
     */
    public static int getLteRsrp(CellSignalStrengthLte cellInfoLte) {
        // The value passes through unconverted; a null argument throws NullPointerException.
        return cellInfoLte.getRsrp();
    }

}
