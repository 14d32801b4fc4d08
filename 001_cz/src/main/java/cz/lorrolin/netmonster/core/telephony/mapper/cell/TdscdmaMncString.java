/*
 * Returns the MNC string of a CellIdentityTdscdma without parsing, so any leading zeros stay
 * intact.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityTdscdma;

/**
 * Maps common things in [android.telephony] package
 */
public final class TdscdmaMncString {

    public static String getMncString(final CellIdentityTdscdma cellIdentityTdscdma) {
        return cellIdentityTdscdma.getMncString();
    }
}
