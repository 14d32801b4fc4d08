package app.cursor

import android.database.Cursor
import app.util.CursorHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun Job.cancelIfActive(message: String? = null): Boolean {
    // Returns false without cancelling when the job already finished or was cancelled, so callers
    // can tell whether this call did the cancelling.
    if (!isCompleted && !isCancelled) {
        when {
            message != null -> cancel(message)
            else -> cancel()
        }
        return true
    }
    return false
}

/**
 * Emits at most one cursor per [duration]
 *
 * @param duration minimum interval in ms between two consecutive emissions
 */
fun Flow<Cursor>.bufferTimeout(duration: Long): Flow<Cursor> {
    require(duration > 0) { "Duration should be greater than 0" }
    return flow {
        var lastCursor: Cursor? = null
        var lastEmit: Long? = null
        coroutineScope {
            collect { cursor ->
                val tmp = lastEmit
                // A cursor arriving within duration ms of the last emission is held, not emitted.
                // With duration 500: emit at t=0, hold at t=300, emit at t=600.
                if (tmp != null && System.currentTimeMillis() - tmp <= duration) {
                    // Ignore last cursor that will not be emitted
                    lastCursor?.run {
                        // Cleared before closing so lastCursor never refers to a closed cursor.
                        lastCursor = null
                        CursorHelper.close(this) // Close ignored last cursor not emitted
                    }
                    lastCursor = cursor
                } else {
                    // A held cursor is older than this one, so it is closed and never emitted.
                    lastCursor?.run {
                        lastCursor = null
                        CursorHelper.close(this)
                    }
                    lastEmit = System.currentTimeMillis()
                    emit(cursor)
                }
            }
            // The newest held cursor is emitted once the upstream completes.
            lastCursor?.let {
                lastCursor = null
                emit(it)
            }
        }
    }
}
