/*
 * Builds an ExportViewModel, fetching its single repository dependency from the Koin scope it is
 * invoked with.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.database.exporting.ExportViewModel
import org.koin.core.scope.Scope

object ExportViewModelFactory : (Scope, l4.a) -> ExportViewModel {
    override fun invoke(scope: Scope, params: l4.a): ExportViewModel {
        return ExportViewModel(
            repo = scope.get()
        )
    }
}
