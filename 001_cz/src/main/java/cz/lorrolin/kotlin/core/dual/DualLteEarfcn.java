/*
 * Returns the LTE cell's EARFCN channel number by direct delegation to Android.
 */
package cz.lorrolin.kotlin.core.dual;

import android.telephony.CellIdentityLte;

public final class DualLteEarfcn {

    public static final int getEarfcn(CellIdentityLte $this$earfcn) {
        return $this$earfcn.getEarfcn();
    }
}
