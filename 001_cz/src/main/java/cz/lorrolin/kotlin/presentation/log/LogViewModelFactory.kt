/*
 * Lazily builds the Koin ViewModelProvider.Factory for LogVM, resolving the store owner only when
 * invoked and passing the qualifier, parameter producer and scope through unchanged.
 */
package cz.lorrolin.kotlin.presentation.log

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LogViewModelFactory(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val qualifier: m4.a?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner producer runs on every invoke, so each call builds a fresh factory.
        return getViewModelFactory(ownerProducer(), LogVM::class, qualifier, parameters, null, scope)
    }
}
