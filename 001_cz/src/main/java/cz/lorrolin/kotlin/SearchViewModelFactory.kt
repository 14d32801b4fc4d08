/*
 * Builds a SearchViewModel whose first two arguments come from the caller's injection parameters
 * and whose remaining three come from the scope.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.search.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchViewModelFactory : (Scope, ParametersHolder) -> SearchViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): SearchViewModel {
        return SearchViewModel(
            params.component1(),
            params.component2(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
