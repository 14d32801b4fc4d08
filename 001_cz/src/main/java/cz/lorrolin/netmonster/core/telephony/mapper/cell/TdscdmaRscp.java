/*
 * Returns the RSCP that a CellSignalStrengthTdscdma reports, such as one from
 * TdscdmaCellInfoMapper, unchanged.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellSignalStrengthTdscdma;

/**
 * Maps common things in [android.telephony] package
 */
public final class TdscdmaRscp {

    public static int getRscp(final CellSignalStrengthTdscdma cellSignalStrengthTdscdma) {
        return cellSignalStrengthTdscdma.getRscp();
    }

}
