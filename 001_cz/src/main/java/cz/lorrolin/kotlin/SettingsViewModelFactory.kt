/*
 * Creates a SettingsViewModel for Koin, resolving its three constructor arguments from the scope
 * in declaration order. Injection parameters are not read.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.settings.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsViewModelFactory : (Scope, ParametersHolder) -> SettingsViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): SettingsViewModel {
        return SettingsViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
