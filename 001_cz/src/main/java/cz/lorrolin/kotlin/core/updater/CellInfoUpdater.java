package cz.lorrolin.kotlin.core.updater;

import android.telephony.TelephonyManager;

import java.util.concurrent.Executor;

/**
 * Wraps [TelephonyManager.requestCellInfoUpdate].
 */

public final class CellInfoUpdater {

    /**
     * Executes [TelephonyManager.requestCellInfoUpdate]
     *
     * @param telephonyManager Manager to fetch updates in
     * @param executor [Executor] the callback runs on
     * @param callback Receives the cells
     */
    public static final void requestUpdate(TelephonyManager telephonyManager, Executor executor, TelephonyManager.CellInfoCallback callback) {
        // Returns at once; cells arrive later through callback, run on executor rather than the
        // calling thread.
        telephonyManager.requestCellInfoUpdate(executor, callback);
    }
}
