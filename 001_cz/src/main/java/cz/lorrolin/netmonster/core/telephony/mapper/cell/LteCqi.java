package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellSignalStrengthLte;

/**
 * Maps common things in [android.telephony] package
 */
public final class LteCqi {

    /**
     * The cqi passes through unchanged; a null argument throws NullPointerException.
     */
    public static int getCqi(CellSignalStrengthLte cellSignalStrengthLte) {
        return cellSignalStrengthLte.getCqi();
    }

}
