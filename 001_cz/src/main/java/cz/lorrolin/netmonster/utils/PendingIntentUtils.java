package cz.lorrolin.netmonster.utils;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Utility class that helps with detecting proper flags based on SDK of PendingIntent
 */
public final class PendingIntentUtils {

    /**
     * Returns proper flags for constructing PendingIntent based on SDK
     */
    public static final int flags() {
        // From API 23 FLAG_IMMUTABLE is set as well. A matching PendingIntent that already exists
        // then gets its extras replaced.
        return Build.VERSION.SDK_INT >= 23
                ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
