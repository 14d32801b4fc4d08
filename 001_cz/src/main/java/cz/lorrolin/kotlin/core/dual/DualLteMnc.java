/*
 * Returns the LTE cell's mobile network code as a string, unchanged.
 */
package cz.lorrolin.kotlin.core.dual;

import android.telephony.CellIdentityLte;

public final class DualLteMnc {

    public static final String getMncString(CellIdentityLte $this$mncString) {
        return $this$mncString.getMncString();
    }
}
