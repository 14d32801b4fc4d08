/*
 * Returns the bit error rate of a CellSignalStrengthGsm, even though its parameter is named
 * cellIdentityGsm.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellSignalStrengthGsm;

/**
 * Maps common things in [android.telephony] package
 */
public final class GsmBitErrorRate {

    public static int getBitErrorRate(CellSignalStrengthGsm cellIdentityGsm) {
        return cellIdentityGsm.getBitErrorRate();
    }

}
