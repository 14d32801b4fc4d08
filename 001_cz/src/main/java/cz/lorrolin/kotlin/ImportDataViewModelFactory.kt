/*
 * Creates an ImportFileViewModel whose files repository is taken from the Koin scope passed to
 * invoke.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.database.importing.ImportFileViewModel
import org.koin.core.scope.Scope

object ImportDataViewModelFactory : (Scope, l4.a) -> ImportFileViewModel {
    override fun invoke(scope: Scope, params: l4.a): ImportFileViewModel {
        return ImportFileViewModel(filesRepository = scope.get())
    }
}
