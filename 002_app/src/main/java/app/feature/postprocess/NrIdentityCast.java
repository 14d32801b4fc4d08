/*
 * Casts an object to CellIdentityNr. Null passes through, and any other type throws
 * ClassCastException.
 */
package app.feature.postprocess;

import android.telephony.CellIdentityNr;

public final class NrIdentityCast {
    public static CellIdentityNr cast(Object identity) {
        return (CellIdentityNr) identity;
    }
}
