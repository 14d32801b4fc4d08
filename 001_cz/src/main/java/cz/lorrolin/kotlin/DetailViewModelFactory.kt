/*
 * Creates a DetailState from four dependencies resolved out of the supplied Koin scope; if any of
 * those types is not registered there, Koin's lookup fails.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.database.detail.DetailState
import org.koin.core.scope.Scope

object DetailViewModelFactory : (Scope, l4.a) -> DetailState {
    override fun invoke(scope: Scope, params: l4.a): DetailState {
        return DetailState(
            repository = scope.get(),
            databaseWrapper = scope.get(),
            refreshRuleRegionRepository = scope.get(),
            operatorsRepository = scope.get()
        )
    }
}
