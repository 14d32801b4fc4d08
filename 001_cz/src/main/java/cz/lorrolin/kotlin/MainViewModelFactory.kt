/*
 * Builds a LogViewModel from six dependencies resolved by type in the given scope, ignoring the
 * passed parameters.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.log.LogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainViewModelFactory {

    operator fun invoke(scope: Scope, params: ParametersHolder) = with(scope) {
        LogViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

}
