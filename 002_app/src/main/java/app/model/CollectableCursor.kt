/*
 * Wraps a Cursor with an inUse flag so it can be closed at once or only when idle. Exceptions
 * thrown while closing are swallowed.
 */
package app.model

import android.database.Cursor
import java.io.Closeable

/**
 * [Cursor] wrapper that can be closed once no one uses it
 */
data class CollectableCursor(
    val cursor: Cursor,
    var inUse: Boolean
) : Closeable {

    override fun close() {
        forceClose()
    }

    fun forceClose() {
        inUse = false
        try {
            cursor.close()
        } catch (e: Exception) {}
    }

    fun getWrappedCursor(): Cursor = cursor

    /**
     * Leaves the cursor open while inUse is true.
     */
    fun closeIfUnused() {
        if (!inUse) {
            try {
                cursor.close()
            } catch (e: Exception) {
            }
        }
    }

}
