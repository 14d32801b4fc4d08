package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellInfo;

/**
 * Maps common things in [android.telephony] package
 */
public final class CellConnectionStatus {

    /**
     * The status constant is returned as is; a null cellInfo throws NullPointerException.
     */
    public static int getCellConnectionStatus(CellInfo cellInfo) {
        return cellInfo.getCellConnectionStatus();
    }

}
