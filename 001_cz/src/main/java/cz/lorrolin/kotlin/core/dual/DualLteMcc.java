/*
 * Returns the LTE cell's mobile country code as a string, unchanged.
 */
package cz.lorrolin.kotlin.core.dual;

import android.telephony.CellIdentityLte;

public final class DualLteMcc {

    public static final String getMccString(CellIdentityLte $this$mccNumber) {
        return $this$mccNumber.getMccString();
    }
}
