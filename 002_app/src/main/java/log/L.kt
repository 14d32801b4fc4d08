package log

import android.util.Log

/**
 * Log lines tagged with the class of their source.
 */
object L {

    fun i(message: String, source: Any) {
        Log.i(source.javaClass.simpleName, message)
    }
}
