/*
 * Returns the UARFCN of a CellIdentityTdscdma, passed through as an unconverted int without range
 * checks.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityTdscdma;

/**
 * Maps common things in [android.telephony] package
 */
public final class TdscdmaUarfcn {

    public static int getUarfcn(final CellIdentityTdscdma cellIdentityTdscdma) {
        return cellIdentityTdscdma.getUarfcn();
    }

}
