package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityGsm;

/**
 * Maps common things in [android.telephony] package
 */
public final class GsmBsic {

    /**
     * The bsic is returned raw; a null identity throws NullPointerException.
     */
    public static int getBsic(CellIdentityGsm cellIdentityGsm) {
        return cellIdentityGsm.getBsic();
    }

}
