package app.cursor

import android.os.Build
import j5.y_2

/**
 * Skips the call on Android 11 Xiaomi devices when [callback] is a [y_2.m_2].
 */
fun y_2.o_2.setCallbackSafely(callback: y_2.a0_2?) {
    // The manufacturer match ignores case; every other combination still calls B0.
    if (!(Build.VERSION.SDK_INT == 30 && "xiaomi".equals(Build.MANUFACTURER, true) && callback is y_2.m_2)) {
        B0(callback)
    }
}
