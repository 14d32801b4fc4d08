package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityNr;

/**
 * Maps common things in [android.telephony] package
 */
public final class NrTac {

    /**
     * The tac is returned raw; a null identity throws NullPointerException.
     */
    public static int getTac(CellIdentityNr cellIdentityNr) {
        return cellIdentityNr.getTac();
    }

}
