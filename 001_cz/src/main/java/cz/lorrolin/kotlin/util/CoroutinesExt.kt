/*
 * Throttles a flow of cursors to at most one emission per duration, closing each held-back cursor
 * that a newer one replaces and emitting the last held one when upstream ends; also cancels a job
 * only while it still runs.
 */
package cz.lorrolin.kotlin.util

import android.database.Cursor
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits at most one result per [duration]. Results that come too early are held back,
 * only the newest one is kept and the older held one gets closed
 */
fun Flow<Cursor>.bufferTimeout(duration: Long) : Flow<Cursor> {
    require(duration > 0) { "Duration should be greater than 0" }
    return flow {
        coroutineScope {
            var lastCursor: Cursor? = null
            var lastEmittedAt: Long? = null
            collect { next ->
                if (lastEmittedAt == null || System.currentTimeMillis() - lastEmittedAt!! > duration) {
                    // A held cursor is dropped and closed, not emitted: with duration 1000,
                    // arrivals at 0, 500 and 1500 emit the first and third and close the second.
                    lastCursor?.let {
                        lastCursor = null
                        it.close()
                    }
                    lastEmittedAt = System.currentTimeMillis()
                    emit(next)
                } else {
                    lastCursor?.let {
                        lastCursor = null
                        it.close()
                    }
                    lastCursor = next
                }
            }
            // Runs only once upstream completes, so the newest held cursor reaches the collector
            // instead of being closed.
            lastCursor?.let {
                lastCursor = null
                emit(it)
            }
        }
    }
}

/**
 * Returns true only when this call requested cancellation; a completed or already cancelled job
 * gives false.
 */
fun Job.cancelIfActive(cause: String? = null) = if (!isCompleted && !isCancelled) {
    if (cause != null) {
        cancel(cause)
    } else {
        cancel()
    }
    true
} else {
    false
}
