/*
 * Builds a DownloadListVM from the same four named dependencies the detail factory requests; each
 * is resolved from the Koin scope on every call, by parameter type.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.database.list.DownloadListVM
import org.koin.core.scope.Scope

object ListViewModelFactory : (Scope, l4.a) -> DownloadListVM {
    override fun invoke(scope: Scope, params: l4.a): DownloadListVM {
        return DownloadListVM(
            repository = scope.get(),
            databaseWrapper = scope.get(),
            refreshRuleRegionRepository = scope.get(),
            operatorsRepository = scope.get()
        )
    }
}
