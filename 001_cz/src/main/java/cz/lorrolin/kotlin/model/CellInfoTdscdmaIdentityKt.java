/*
 * Returns the CellIdentityTdscdma of a CellInfoTdscdma by calling its getCellIdentity, keeping the
 * specific type.
 */
package cz.lorrolin.kotlin.model;

import android.telephony.CellIdentityTdscdma;
import android.telephony.CellInfoTdscdma;

public final class CellInfoTdscdmaIdentityKt {
    public static final CellIdentityTdscdma getIdentity(CellInfoTdscdma cellInfoTdscdma) {
        return cellInfoTdscdma.getCellIdentity();
    }
}
