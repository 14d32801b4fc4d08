/*
 * Resolves the ViewModelStore lazily, calling the owner producer on each invoke so that the
 * current owner's store is returned.
 */
package cz.lorrolin.kotlin.presentation.log

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
