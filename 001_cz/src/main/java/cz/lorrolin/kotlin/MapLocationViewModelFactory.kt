/*
 * Builds a LocationVM for Koin from five dependencies looked up in the scope. Nothing passed as
 * injection parameters is used.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.map.location.LocationVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapLocationViewModelFactory : (Scope, ParametersHolder) -> LocationVM {

    /**
     * All five constructor parameter types must be registered in the module for this call to
     * succeed.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LocationVM {
        return LocationVM(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
