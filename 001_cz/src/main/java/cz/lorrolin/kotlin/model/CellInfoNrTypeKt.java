/*
 * Reports whether an object is a CellInfoNr; null gives false.
 */
package cz.lorrolin.kotlin.model;

import android.telephony.CellInfoNr;

public final class CellInfoNrTypeKt {
    public static final boolean isNr(Object cellInfo) {
        return cellInfo instanceof CellInfoNr;
    }
}
