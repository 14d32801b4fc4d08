/*
 * Sends Koin log messages to Android logcat under a fixed tag, dropping any below the configured
 * level.
 */
package koin.logging

import android.util.Log
import org.koin.core.logger.Level
import app.logging.Logger

class AndroidKoinLogger(level: Level = Level.INFO) : Logger(level) {

    companion object {
        const val TAG = "[Koin]"
    }

    override fun log(level: Level, msg: String) {
        // Levels compare in enum order, so with INFO set, DEBUG is dropped and ERROR passes.
        if (this.level <= level) {
            logByLevel(msg, level)
        }
    }

    private fun logByLevel(msg: String, level: Level) {
        // Any level besides the three listed is written at error priority.
        when (level) {
            Level.DEBUG -> Log.d(TAG, msg)
            Level.INFO -> Log.i(TAG, msg)
            Level.ERROR -> Log.e(TAG, msg)
            else -> Log.e(TAG, msg)
        }
    }
}
