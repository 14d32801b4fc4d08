/*
 * Gives callers the service state's per-network registration entries by direct delegation.
 */
package cz.lorrolin.kotlin.core.dual;

import android.telephony.ServiceState;

import java.util.List;

/**
 * Delegates to [ServiceState.getNetworkRegistrationInfoList].
 */

public final class DualRegistrationList {

    /**
     * The List is raw, so each element needs a cast, such as asRegistrationInfo, before typed use.
     */
    public static final List getRegistrationInfoList(ServiceState $this$registrationInfoList) {
        return $this$registrationInfoList.getNetworkRegistrationInfoList();
    }
}
