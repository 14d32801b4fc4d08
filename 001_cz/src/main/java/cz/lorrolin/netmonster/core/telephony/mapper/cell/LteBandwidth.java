package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityLte;

/**
 * Maps common things in [android.telephony] package
 */
public final class LteBandwidth {

    /**
     * The bandwidth passes through without unit conversion; null throws NullPointerException.
     */
    public static int getBandwidth(CellIdentityLte lte) {
        return lte.getBandwidth();
    }

}
