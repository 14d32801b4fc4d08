package cz.lorrolin.kotlin.presentation.drive

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Producer of a Koin [ViewModelProvider.Factory] for [DriveVM]
 *
 * @param ownerProducer [ViewModelStoreOwner] involved in delivering a coupled [ViewModelStore] instance
 * @param key Koin qualifier of the ViewModel definition
 * @param parameters Parameters definition for [DriveVM] construction
 * @param scope Koin scope
 */
class KoinViewModelProvider(
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val key: m4.a,
        private val parameters: () -> ParametersHolder,
        private val scope: Scope
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Produces the owner on each call rather than at construction, so the factory binds to the
        // owner current when requested. Parameters stay an unevaluated lambda here.
        return getViewModelFactory(ownerProducer(), DriveVM::class, key, parameters, scope = scope)
    }

}
