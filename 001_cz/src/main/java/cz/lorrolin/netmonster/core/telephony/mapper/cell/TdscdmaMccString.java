/*
 * Returns the MCC of a CellIdentityTdscdma as the platform's String, kept as text rather than
 * parsed.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityTdscdma;

/**
 * Maps common things in [android.telephony] package
 */
public final class TdscdmaMccString {

    public static String getMccString(final CellIdentityTdscdma cellIdentityTdscdma) {
        return cellIdentityTdscdma.getMccString();
    }

}
