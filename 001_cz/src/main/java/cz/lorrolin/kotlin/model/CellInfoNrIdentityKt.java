/*
 * Returns the CellIdentity of a CellInfoNr through its getCellIdentity call, typed as the general
 * CellIdentity.
 */
package cz.lorrolin.kotlin.model;

import android.telephony.CellIdentity;
import android.telephony.CellInfoNr;

public final class CellInfoNrIdentityKt {
    public static final CellIdentity getIdentity(CellInfoNr cellInfoNr) {
        return cellInfoNr.getCellIdentity();
    }
}
