/*
 * Creates an ErasingViewModel, looking up both the application and the aggregate repository in the
 * supplied Koin scope on every invocation.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.database.erasing.ErasingViewModel
import org.koin.core.scope.Scope

object ErasingViewModelFactory : (Scope, l4.a) -> ErasingViewModel {
    override fun invoke(scope: Scope, params: l4.a): ErasingViewModel {
        return ErasingViewModel(
            app = scope.get(),
            aggregateRepo = scope.get()
        )
    }
}
