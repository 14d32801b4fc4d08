/*
 * Reports whether an object is a CellInfoTdscdma; null gives false.
 */
package cz.lorrolin.kotlin.model;

import android.telephony.CellInfoTdscdma;

public final class CellInfoTdscdmaTypeKt {
    public static final boolean isTdscdma(Object cellInfo) {
        return cellInfo instanceof CellInfoTdscdma;
    }
}
