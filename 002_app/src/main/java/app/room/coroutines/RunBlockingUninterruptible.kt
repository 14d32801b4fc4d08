package app.room.coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Like [runBlocking], but ignoring thread interruptions while running in a blocking state.
 */
internal fun <T> runBlockingUninterruptible(block: suspend CoroutineScope.() -> T): T {
    // clears a pending interrupt before blocking and restores it afterwards
    val wasInterrupted = Thread.interrupted()

    return try { runBlocking {
        val continuationInterceptor = coroutineContext[ContinuationInterceptor]!!
        val deferred = CompletableDeferred<T>()

        // Launched in GlobalScope rather than as a child, so the block keeps running while this
        // wait is interrupted; UNDISPATCHED starts it on this thread at once.
        @Suppress("DeferredResultUnused") // instead, a CompletableDeferred is used
        GlobalScope.launch(continuationInterceptor, start = CoroutineStart.UNDISPATCHED) {
            try {
                deferred.complete(block())
            } catch (ex: Throwable) {
                deferred.completeExceptionally(ex)
            }
        }

        // An InterruptedException only abandons one await; the loop waits again until the block
        // finishes.
        while (!deferred.isCompleted) {
            try {
                return@runBlocking withContext(continuationInterceptor) {
                    deferred.await()
                }
            } catch (ignore: InterruptedException) {
                // ignore interruption and continue
            }
        }

        // Rethrows the block's exception if it failed.
        deferred.getCompleted()
    } } finally {
        if (wasInterrupted) Thread.currentThread().interrupt()
    }
}
