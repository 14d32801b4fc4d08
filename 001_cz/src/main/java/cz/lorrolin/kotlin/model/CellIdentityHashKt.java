/*
 * Static helper returning the given CellIdentity's own hashCode; null throws NullPointerException.
 */
package cz.lorrolin.kotlin.model;

import android.telephony.CellIdentity;

public final class CellIdentityHashKt {
    public static final int hashOf(CellIdentity cellIdentity) {
        return cellIdentity.hashCode();
    }
}
