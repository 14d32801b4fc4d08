package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.NetworkRegistrationInfo;

/**
 * Maps common things in [android.telephony] package
 */
public final class RegistrationState {

    /**
     * A null info throws NullPointerException; the result is not cached between calls.
     */
    public static boolean isRegistered(NetworkRegistrationInfo info) {
        return info.isRegistered();
    }

}
