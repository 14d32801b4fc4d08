/*
 * Builds view models for a ViewModelProvider by asking a Koin scope for an instance. The class,
 * default arguments and options it requests are taken from a ViewModelParameters.
 */
package app.koin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope
import viewmodel.ViewModelParameters

/**
 * Factory that resolves view models from the given Koin [scope]
 */
class KoinViewModelFactory<T : ViewModel> internal constructor(
    val scope: Scope,
    val parameters: ViewModelParameters<T>
) : ViewModelProvider.Factory {

    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // The requested modelClass is not consulted: parameters.modelClass decides what is
        // fetched, and the result is cast to VM without a check.
        return scope.get(parameters.modelClass, parameters.defaultArgs, parameters.options) as VM
    }
}
