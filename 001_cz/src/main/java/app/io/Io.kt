@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import kotlin.internal.InlineOnly

@PublishedApi
@SinceKotlin("1.2")
internal fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // A failure during close is attached to the original exception instead of replacing
            // it.
            cause.addSuppressed(closeException)
        }
}

/**
 * Executes the [block] with this resource and then closes it down correctly whether an exception
 * is thrown or not.
 *
 * @param block a function to process this [AutoCloseable] resource.
 * @return the result of [block] function invoked on this resource.
 */
@SinceKotlin("1.2")
@InlineOnly
public inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    // Set when the catch branch has already closed the resource, so finally does not close it a
    // second time.
    var closed = false
    try {
        return block(this)
    } catch (e: Throwable) {
        closed = true
        closeFinally(e)
        throw e
    } finally {
        if (!closed) {
            closeFinally(null)
        }
    }
}
