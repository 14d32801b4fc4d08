/*
 * Tests whether an untyped cell identity is a CellIdentityTdscdma, so that TdscdmaIdentityCast can
 * run.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityTdscdma;

/**
 * Maps common things in [android.telephony] package
 */
public final class TdscdmaIdentityMatcher {

    public static boolean isTdscdmaIdentity(Object cellIdentity) {
        // Null yields false.
        return cellIdentity instanceof CellIdentityTdscdma;
    }

}
