/*
 * Static helper returning a CellIdentityTdscdma's own hashCode; a null argument throws
 * NullPointerException.
 */
package cz.lorrolin.kotlin.model;

import android.telephony.CellIdentityTdscdma;

public final class CellIdentityTdscdmaHashKt {
    public static final int hashOf(CellIdentityTdscdma cellIdentityTdscdma) {
        return cellIdentityTdscdma.hashCode();
    }
}
