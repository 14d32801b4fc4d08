package cz.lorrolin.kotlin.presentation.log

import androidx.lifecycle.Observer

/**
 * Wraps a function as an observer; equality follows the wrapped function
 */
internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * A fresh wrapper around the same function matches an already registered one, so it can be
     * used to look it up or remove it.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? ObserverAdapter<*>)?.function?.equals(function) ?: false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
