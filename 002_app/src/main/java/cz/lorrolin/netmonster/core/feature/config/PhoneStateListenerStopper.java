/*
 * A Runnable that, when run, stops a PhoneStateListener from getting telephony events from the
 * given TelephonyManager.
 */
package cz.lorrolin.netmonster.core.feature.config;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public final class PhoneStateListenerStopper implements Runnable {

    public final TelephonyManager telephonyManager;

    public final PhoneStateListener phoneStateListener;

    public PhoneStateListenerStopper(TelephonyManager telephonyManager, PhoneStateListener phoneStateListener) {
        this.telephonyManager = telephonyManager;
        this.phoneStateListener = phoneStateListener;
    }

    @Override
    public final void run() {
        // Passing LISTEN_NONE is the platform's way to stop every event this listener was
        // subscribed to on this manager.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
}
