package logging

import android.util.Log

/**
 * Debug log line tagged with the class of [source].
 */
fun log(message: String, source: Any) {
    Log.d(source.javaClass.simpleName, message)
}
