package app.model

import androidx.lifecycle.Observer

/**
 * A value of a UI state that is handled once, e.g. a result that closes a dialog.
 */
class StateHolder<T>(private val value: T) {

    private var handled = false

    /** Passes the value to [block] the first time only. */
    fun observe(block: (T) -> Unit) {
        if (!handled) {
            handled = true
            block(value)
        }
    }

    /** Observes a LiveData of [StateHolder]s and hands each value on once. */
    class EventObserver<T>(private val onChanged: (T) -> Unit) : Observer<StateHolder<T>> {
        override fun onChanged(value: StateHolder<T>) = value.observe(onChanged)
    }
}
