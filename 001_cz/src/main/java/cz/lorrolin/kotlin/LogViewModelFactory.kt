/*
 * Builds a LogFilter from two instances that are resolved by type in the given Koin scope; the
 * parameters are not read.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.log.LogFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LogViewModelFactory {

    operator fun invoke(scope: Scope, params: ParametersHolder) = with(scope) {
        LogFilter(get(), get())
    }

}
