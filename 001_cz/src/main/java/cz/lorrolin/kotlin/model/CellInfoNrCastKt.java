/*
 * Unchecked cast of any object to CellInfoNr; a wrong type throws ClassCastException.
 */
package cz.lorrolin.kotlin.model;

import android.telephony.CellInfoNr;

public final class CellInfoNrCastKt {
    public static final CellInfoNr asNr(Object cellInfo) {
        return (CellInfoNr) cellInfo;
    }
}
