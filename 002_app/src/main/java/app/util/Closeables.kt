package app.util

import java.io.Closeable

/**
 * Closes, ignoring what closing throws.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (ignored: Exception) {
    }
}
