package app.resource

import androidx.annotation.AnyRes
import androidx.lifecycle.Observer

/**
 * dispatched is kept per instance, so a blocking resource is delivered once per object, not once
 * per value.
 */
sealed class Resource<T>(val exclusive: Boolean, private val blocking:Boolean, private var dispatched:Boolean = false) {

    /**
     * Dispatches event to observers. Once a blocking event is dispatched then [dispatch] won't dispatch it
     * to callback anymore.
     */
    fun dispatch(block : (Resource<T>) -> Unit) {
        // A non-blocking resource reaches the callback on every call. A blocking one reaches it
        // only on the first call.
        if (!dispatched || !blocking) {
            dispatched = true
            perform(block)
        }
    }

    /**
     * Performs event to handle
     */
    fun perform(block: (Resource<T>) -> Unit) {
        block(this)
    }

    /**
     * With refreshing set, perform bypasses the dispatched flag, so blocking failures already
     * shown are delivered again.
     */
    class ResourceObserver<T>(private val refreshing: Boolean = false, private val block : (Resource<T>) -> Unit) : Observer<Resource<T>> {

        override fun onChanged(t: Resource<T>) {
            if (refreshing) {
                t.perform(block)
            } else {
                t.dispatch(block)
            }
        }
    }

    data class Loading<T>(
        val body: T
    ) : Resource<T>(false, false)

    sealed class Failure<T>(exclusive: Boolean, blocking: Boolean, dispatched: Boolean = false) :
        app.resource.Resource<T>(exclusive, blocking, dispatched) {

        /**
         * Represents reason of error.
         */
        data class Resource<T> (
            @AnyRes
            val error: Int
        ) : Failure<T>(true, true)

        /**
         * A failure described by an error message.
         */
        data class General<T> (
            val error: String
        ) : Failure<T>(true, true)

        /**
         * A failure without further details.
         */
        object EmptyFailure : Failure<Nothing>(true, true)
    }

    /**
     * Only Done and Loading carry a body; every failure yields null.
     */
    fun <S> transform(block: (T) -> S): S? = when(this) {
        is Resource.Done -> block(this.body)
        is Resource.Loading -> block(this.body)
        else -> null
    }

    /**
     * Loading of data is done.
     */
    data class Done<T>(
        val body :T
    ) : Resource<T>(true, false)
}
