package app.state

import androidx.annotation.StringRes
import androidx.lifecycle.Observer

/**
 * Base Application state
 */
sealed class UiState<T>(
    val isFinished: Boolean,
    val isConsumable: Boolean,
    var consumed: Boolean = false
) {

    /**
     * Base state for errors
     */
    sealed class Failure<T>(finished: Boolean, consumable: Boolean, consumed: Boolean = false) :
        UiState<T>(finished, consumable, consumed) {

        /**
         *  Error state for simple showing of error message
         */
        data class General<T>(val error: String) : Failure<T>(true, true)

        /**
         * Fixed to Any, so it fits only where a UiState<Any> is expected.
         */
        object Empty : Failure<Any>(true, true)

        /**
         *  Error state for showing of localized resource message
         */
        data class Resource<T>(
            @StringRes
            val error: Int
        ) : Failure<T>(
            true,
            true
        )
    }

    /**
     * At state, which can be purely replaced without manual interception
     */
    data class Done<T>(val body: T) : UiState<T>(true, false)

    /**
     * State of work in progress, carrying its current [body]
     */
    data class Loading<T>(val body: T) : UiState<T>(false, false)

    /**
     * Executes [block] unless this consumable state has already been consumed
     */
    fun consume(block: (UiState<T>) -> Unit) {
        /**
         * Non-consumable states such as Done and Loading run every time; a consumable failure runs
         * only on its first delivery.
         */
        if (consumed && isConsumable) {
            return
        } else {
            // The flag is set before the block runs, so a failure stays consumed even if the block
            // throws or redelivers it.
            consumed = true
            block(this)
        }
    }

    /**
     * Executes [block] and ignore the consumption state
     */
    fun observe(block: (UiState<T>) -> Unit) {
        block(this)
    }

    /**
     * Observes changes if [UiState] is applied to [LiveData]
     *
     * @param replaceOnly If true, [UiState]'s interception is ignored and value is replaced (e.g. for [UiState.Done]).
     */
    class StateObserver<T>(
        val replaceOnly: Boolean = false,
        val block: (UiState<T>) -> Unit
    ) : Observer<UiState<T>> {
        override fun onChanged(value: UiState<T>) {
            // Replace-only observers also receive failures that were already consumed.
            if (replaceOnly) {
                value.observe(block)
            } else {
                value.consume(block)
            }
        }
    }

    /**
     * Returns the result of [block] applied to the body if this is [Done] or [Loading],
     * null otherwise.
     */
    inline fun <R> mapBody(block: T.() -> R): R? {
        // Failure states have no body, so they yield null.
        return when (this) {
            is Done -> block(body)
            is Loading -> block(body)
            else -> null
        }
    }


}
