package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityLte;

/**
 * Maps common things in [android.telephony] package
 */
public final class LteBands {

    /**
     * The bands array is handed back directly, not copied in this method.
     */
    public static int[] getBands(CellIdentityLte lte) {
        return lte.getBands();
    }

}
