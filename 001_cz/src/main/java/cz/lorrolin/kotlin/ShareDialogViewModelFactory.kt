/*
 * Builds a ShareConfirmViewModel for Koin from two scope lookups, each typed by the matching
 * constructor parameter. The parameters holder is never consulted.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.share.ShareConfirmViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShareDialogViewModelFactory : (Scope, ParametersHolder) -> ShareConfirmViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): ShareConfirmViewModel {
        return ShareConfirmViewModel(
            scope.get(),
            scope.get()
        )
    }

}
