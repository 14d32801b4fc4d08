package cz.lorrolin.netmonster.core.telephony.mapper;

import android.telephony.CellInfo;

/**
 * Maps common things in [android.telephony] package
 */
public final class CellInfoTimestampMapper {

    /**
     * @see CellInfo.getTimestampMillis
     */
    public static long getTimestampMillis(CellInfo cellInfo) {
        // Passes the platform timestamp on unchanged; a null cellInfo throws NullPointerException.
        return cellInfo.getTimestampMillis();
    }

}
