/*
 * Unchecked cast of any object to CellInfoTdscdma; a wrong type throws ClassCastException.
 */
package cz.lorrolin.kotlin.model;

import android.telephony.CellInfoTdscdma;

public final class CellInfoTdscdmaCastKt {
    public static final CellInfoTdscdma asTdscdma(Object cellInfo) {
        return (CellInfoTdscdma) cellInfo;
    }
}
