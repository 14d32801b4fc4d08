package cz.lorrolin.netmonster.core.telephony.mapper;

import android.telephony.CellInfoNr;
import android.telephony.CellSignalStrength;

/**
 * Maps common things in [android.telephony] package
 */
public final class CellInfoNrMapper {

    /**
     * @see CellInfoNr.getCellSignalStrength
     */
    public static CellSignalStrength getCellSignalStrength(CellInfoNr cellInfoNr) {
        // Throws NullPointerException if cellInfoNr is null, because no check is made here.
        return cellInfoNr.getCellSignalStrength();
    }

}
