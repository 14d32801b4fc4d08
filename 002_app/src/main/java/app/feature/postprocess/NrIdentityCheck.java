/*
 * Tests whether an object is a CellIdentityNr. A null object gives false.
 */
package app.feature.postprocess;

import android.telephony.CellIdentityNr;

public final class NrIdentityCheck {
    public static boolean isNr(Object identity) {
        return identity instanceof CellIdentityNr;
    }
}
