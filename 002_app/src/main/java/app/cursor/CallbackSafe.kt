package app.cursor

import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Skips the call on Android 11 Xiaomi devices when [callback] is a [NotificationCompat.BigTextStyle].
 */
fun NotificationCompat.Builder.setCallbackSafely(callback: NotificationCompat.Style?) {
    // The manufacturer match ignores case; every other combination still sets the style.
    if (!(Build.VERSION.SDK_INT == Build.VERSION_CODES.R && "xiaomi".equals(Build.MANUFACTURER, true) && callback is NotificationCompat.BigTextStyle)) {
        setStyle(callback)
    }
}
