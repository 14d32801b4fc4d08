/*
 * Builds a DownloadSetupVM from five dependencies, each fetched from the given Koin scope by the
 * type of its named constructor parameter, so argument order does not matter.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupVM
import org.koin.core.scope.Scope

object AutomaticViewModelFactory : (Scope, l4.a) -> DownloadSetupVM {
    override fun invoke(scope: Scope, params: l4.a): DownloadSetupVM {
        return DownloadSetupVM(
            repository = scope.get(),
            databaseWrapper = scope.get(),
            refreshRuleRegionRepository = scope.get(),
            operatorsRepository = scope.get(),
            application = scope.get()
        )
    }
}
