/*
 * Returns the cell id of a CellIdentityTdscdma, such as one narrowed via TdscdmaIdentityCast.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityTdscdma;

/**
 * Maps common things in [android.telephony] package
 */
public final class TdscdmaCid {

    public static int getCid(final CellIdentityTdscdma cellIdentityTdscdma) {
        return cellIdentityTdscdma.getCid();
    }


}
