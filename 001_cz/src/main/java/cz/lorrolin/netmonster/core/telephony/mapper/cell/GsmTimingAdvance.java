/*
 * Returns the timing advance that a CellSignalStrengthGsm reports, passing the int through without
 * conversion or range checks.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellSignalStrengthGsm;

/**
 * Maps common things in [android.telephony] package
 */
public final class GsmTimingAdvance {

    public static int getTimingAdvance(CellSignalStrengthGsm cellSignalStrengthGsm) {
        return cellSignalStrengthGsm.getTimingAdvance();
    }

}
