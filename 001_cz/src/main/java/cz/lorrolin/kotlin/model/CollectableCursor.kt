package cz.lorrolin.kotlin.model

import android.database.Cursor
import java.io.Closeable

/**
 * Wrapper around cursor that remembers whether the cursor is still in use
 */
data class CollectableCursor(
    val cursor: Cursor,
    private var inUse: Boolean
): Closeable {
    override fun close() = release()

    /**
     * Clears inUse as well, so a later closeIfNotInUse also closes. Exceptions from closing are
     * swallowed.
     */
    fun release() {
        inUse = false
        try {
            cursor.close()
        } catch (e: Exception) {
        }
    }


    /**
     * Setting [true] prevents [closeIfNotInUse] from closing the cursor
     */
    fun setInUse(value: Boolean) {
        inUse = value
    }

    /**
     * Closes only if not in use
     */
    fun closeIfNotInUse() {
        if (!inUse) {
            try {
                cursor.close()
            } catch (e: Exception) { }
        }
    }
}
