/*
 * Function object that reads the activity's viewModelStore from the owner on every call.
 */
package cz.lorrolin.kotlin.presentation.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Store provider
 */
class ViewModelStoreProvider(
    private val owner: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
