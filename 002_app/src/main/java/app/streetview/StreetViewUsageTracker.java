/*
 * Sends an internal usage attribution id through MapsInternal.execute, and logs any
 * RemoteException instead of rethrowing it.
 */
package app.streetview;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import internal.MapsInternal;

public final class StreetViewUsageTracker {
    public static final String TAG = "g";
    public static final int DEFAULT_VALUE = 0;

    public static void addUsageAttribution(@annotation.NonNull Context context, @annotation.NonNull String str) {
        try {
            // A RemoteException reaches the caller only as a log entry under TAG; other exceptions
            // still propagate.
            MapsInternal.execute(new UsageAttributionCall(context, str));
        } catch (RemoteException e) {
            String str2 = TAG;
            Log.e(str2, "Failed to add internal usage attribution id.", e);
        }
    }
}
