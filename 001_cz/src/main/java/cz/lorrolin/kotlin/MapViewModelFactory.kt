/*
 * Produces a MapFilter for Koin, filling both of its constructor arguments from the scope.
 * Injection parameters are ignored.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.map.MapFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapViewModelFactory : (Scope, ParametersHolder) -> MapFilter {

    override fun invoke(scope: Scope, params: ParametersHolder): MapFilter {
        return MapFilter(
            scope.get(),
            scope.get()
        )
    }

}
