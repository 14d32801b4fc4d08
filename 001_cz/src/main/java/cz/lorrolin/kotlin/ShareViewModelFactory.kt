/*
 * Creates a ShareVM for Koin with both constructor arguments resolved from the scope. Injection
 * parameters are ignored.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.share.ShareVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShareViewModelFactory : (Scope, ParametersHolder) -> ShareVM {

    override fun invoke(scope: Scope, params: ParametersHolder): ShareVM {
        return ShareVM(
            scope.get(),
            scope.get()
        )
    }

}
