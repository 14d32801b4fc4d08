/*
 * Returns the TD-SCDMA signal strength held by a CellInfoTdscdma, whose values TdscdmaRscp and
 * TdscdmaSignalToString then read.
 */
package cz.lorrolin.netmonster.core.telephony.mapper;

import android.telephony.CellInfoTdscdma;
import android.telephony.CellSignalStrengthTdscdma;

/**
 * Maps common things in [android.telephony] package
 */
public final class TdscdmaCellInfoMapper {

    /**
     * @see CellInfoTdscdma.getCellSignalStrength
     */
    public static CellSignalStrengthTdscdma getTdscdmaSignalStrength(CellInfoTdscdma cellInfoTdscdma) {
        // A null cellInfoTdscdma throws NullPointerException here.
        return cellInfoTdscdma.getCellSignalStrength();
    }

}
