/*
 * Creates a MapViewModel for Koin by resolving all nine constructor arguments from the scope.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.map.MapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MantaMapViewModelFactory : (Scope, ParametersHolder) -> MapViewModel {

    /**
     * Each get() takes its type from the constructor parameter at its position. Koin throws if the
     * scope has no definition for any of them.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MapViewModel {
        return MapViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
