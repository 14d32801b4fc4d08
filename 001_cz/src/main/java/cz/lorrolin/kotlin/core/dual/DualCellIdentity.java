package cz.lorrolin.kotlin.core.dual;

import android.telephony.CellIdentity;
import android.telephony.NetworkRegistrationInfo;

/**
 * Returns the [CellIdentity] of the given registration info.
 */

public final class DualCellIdentity {

    public static final CellIdentity getCellIdentity(NetworkRegistrationInfo $this$cellIdentity) {
        // A plain delegate; a null argument throws NullPointerException.
        return $this$cellIdentity.getCellIdentity();
    }
}
