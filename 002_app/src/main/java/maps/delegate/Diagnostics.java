/*
 * Holds a shared volatile TraceListener that starts as a NoOpLogger, along with two static hooks,
 * reportStatus and warmUp.
 */
package maps.delegate;

import android.annotation.TargetApi;

public final class Diagnostics {
    public static volatile TraceListener handler = new NoOpLogger(0);

    public static void reportStatus(int i) {
    }

    @TargetApi(28)
    public static void warmUp() {
    }
}
