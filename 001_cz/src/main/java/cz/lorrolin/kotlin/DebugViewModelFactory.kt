/*
 * Builds a DebugVM for Koin by resolving all four constructor arguments from the scope, each by
 * its parameter's declared type. Injection parameters are unused.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.debug.DebugVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DebugViewModelFactory : (Scope, ParametersHolder) -> DebugVM {

    override fun invoke(scope: Scope, params: ParametersHolder): DebugVM {
        return DebugVM(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
