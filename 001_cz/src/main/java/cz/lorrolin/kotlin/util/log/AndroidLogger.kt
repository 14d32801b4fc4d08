/*
 * Passes each log call straight to the android.util.Log method that matches its level, keeping the
 * given tag.
 */
package cz.lorrolin.kotlin.util.log

import app.logging.LogLevel
import android.util.Log

object AndroidLogger : Logger {

    override fun log(tag: String, message: String, level: LogLevel) {
        when (level) {
            LogLevel.INFO -> Log.i(tag, message)
            LogLevel.DEBUG -> Log.d(tag, message)
            LogLevel.WARN -> Log.w(tag, message)
            LogLevel.ERROR -> Log.e(tag, message)
        }
    }
}
