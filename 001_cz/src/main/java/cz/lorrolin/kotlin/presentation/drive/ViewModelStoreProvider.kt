package cz.lorrolin.kotlin.presentation.drive

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Identity provider of an underlying [ViewModelStore] inside a [ViewModelStoreOwner]
 *
 * @param ownerProducer [ViewModelStoreOwner] involved in delivering a coupled [ViewModelStore] instance
 */
class ViewModelStoreProvider(
        private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Resolves the owner on every call, so no store is cached at construction.
        return ownerProducer().viewModelStore
    }

}
