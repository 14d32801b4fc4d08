package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityNr;

/**
 * Maps common things in [android.telephony] package
 */
public final class NrBands {

    /**
     * The bands array is returned directly from the platform call, not copied here.
     */
    public static int[] getBands(CellIdentityNr cellIdentityNr) {
        return cellIdentityNr.getBands();
    }

}
