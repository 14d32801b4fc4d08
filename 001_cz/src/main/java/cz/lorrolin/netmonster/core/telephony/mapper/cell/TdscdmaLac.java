package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityTdscdma;

/**
 * Maps common things in [android.telephony] package
 */
public final class TdscdmaLac {

    /**
     * The lac is returned raw; unavailable values are not filtered in this method.
     */
    public static int getLac(final CellIdentityTdscdma cellIdentityTdscdma) {
        return cellIdentityTdscdma.getLac();
    }

}
