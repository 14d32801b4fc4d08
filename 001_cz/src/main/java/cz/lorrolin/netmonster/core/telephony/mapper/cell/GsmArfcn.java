package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityGsm;

/**
 * Maps common things in [android.telephony] package
 */
public final class GsmArfcn {

    /**
     * The arfcn is returned raw, without band or range checks in this method.
     */
    public static int getArfcn(CellIdentityGsm cellIdentityGsm) {
        return cellIdentityGsm.getArfcn();
    }

}
