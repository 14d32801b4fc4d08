package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellIdentityNr;

/**
 * Maps common things in [android.telephony] package
 */
public final class NrPci {

    /**
     * The pci is returned raw, with no range validation in this method.
     */
    public static int getPci(CellIdentityNr cellIdentityNr) {
        return cellIdentityNr.getPci();
    }

}
