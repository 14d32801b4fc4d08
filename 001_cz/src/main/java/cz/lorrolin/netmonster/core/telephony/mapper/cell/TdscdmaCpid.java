/*
 * Returns the CPID a CellIdentityTdscdma reports, as an unconverted int; null input throws
 * NullPointerException.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityTdscdma;

/**
 * Maps common things in [android.telephony] package
 */
public final class TdscdmaCpid {

    public static int getCpid(final CellIdentityTdscdma cellIdentityTdscdma) {
        return cellIdentityTdscdma.getCpid();
    }

}
