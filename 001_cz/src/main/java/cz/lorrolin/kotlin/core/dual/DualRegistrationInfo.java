/*
 * Lets callers treat an untyped object as a network registration entry.
 */
package cz.lorrolin.kotlin.core.dual;

import android.telephony.NetworkRegistrationInfo;

/**
 * Casts the given object to [NetworkRegistrationInfo].
 */

public final class DualRegistrationInfo {

    public static final NetworkRegistrationInfo asRegistrationInfo(Object $this$asRegistrationInfo) {
        // The cast is unchecked; an object of another type throws ClassCastException, and null
        // passes through.
        return (NetworkRegistrationInfo)$this$asRegistrationInfo;
    }
}
