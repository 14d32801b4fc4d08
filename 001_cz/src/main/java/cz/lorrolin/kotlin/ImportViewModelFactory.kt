/*
 * Produces a new DatabaseImportViewModel on each call without resolving any dependency from the
 * given scope.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.database.importing.DatabaseImportViewModel
import org.koin.core.scope.Scope

object ImportViewModelFactory : (Scope, l4.a) -> DatabaseImportViewModel {
    override fun invoke(scope: Scope, params: l4.a): DatabaseImportViewModel {
        return DatabaseImportViewModel()
    }
}
