package app.ui.click

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps [function] as an [Observer]; two adapters are equal and hash alike
 * when they wrap the same function.
 */
internal class ObserverAdapter(
    private val function: Function1<Any?, *>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Equality rests on the delegate alone, so two adapters around one function match; hashCode
     * below uses the same delegate to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
