/*
 * Narrows an untyped cell identity to CellIdentityTdscdma.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityTdscdma;

/**
 * Maps common things in [android.telephony] package
 */
public final class TdscdmaIdentityCast {

    public static CellIdentityTdscdma asTdscdmaIdentity(Object cellIdentity) {
        // Check TdscdmaIdentityMatcher first, because other types throw ClassCastException.
        return ((CellIdentityTdscdma) cellIdentity);
    }

}
