/*
 * Builds an EditViewModel for Koin: the first positional parameter goes in first, and the other
 * ten arguments are resolved by type from the given scope, in constructor order.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.edit.EditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EditViewModelFactory {

    /**
     * with(scope) makes each bare get() resolve against the passed scope.
     */
    operator fun invoke(scope: Scope, params: ParametersHolder) = with(scope) {
        EditViewModel(
            // id, the first value in the parameters
            params.component1(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

}
