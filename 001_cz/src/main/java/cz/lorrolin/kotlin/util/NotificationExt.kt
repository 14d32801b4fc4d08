package cz.lorrolin.kotlin.util

import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Sets [style] on this builder unless the device is a Xiaomi on Android 11
 * and the style is [NotificationCompat.l].
 */
fun NotificationCompat.Builder.setStyleSafely(style: NotificationCompat.Style?) {
    // The manufacturer check ignores case. Any other SDK, maker or style is set normally.
    if (
        Build.VERSION.SDK_INT == 30
        && Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)
        && style is NotificationCompat.l
    ) {
        return // Fall back to non-styled notification
    }

    setStyle(style)
}
