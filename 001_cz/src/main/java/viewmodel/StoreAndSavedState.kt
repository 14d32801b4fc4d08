package viewmodel

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Holds the owner of a view model store together with the saved state registry owner
 * associated with it, if any.
 *
 * @property [storeOwner] - the owner of a [ViewModelStore].
 * @property [savedStateOwner] - the [SavedStateRegistryOwner] associated with [storeOwner] (if applicable).
 */
@Deprecated("Replaced by ViewModelStoreOwner")
class StoreAndSavedState internal constructor(
        val storeOwner: ViewModelStoreOwner,
        val savedStateOwner: SavedStateRegistryOwner? = null
) {
    /**
     * The constructor is internal, so code outside the module builds instances only through these
     * factories.
     */
    companion object FACTORY {
        /**
         * Creates [StoreAndSavedState] with no associated [SavedStateRegistryOwner].
         */
        @Deprecated("Replaced by ViewModelStoreOwner")
        fun forStoreOwner(storeOwner: ViewModelStoreOwner) = StoreAndSavedState(storeOwner)

        /**
         * Creates [StoreAndSavedState] with given [storeOwner] and [savedStateOwner].
         */
        @Deprecated("Replaced by ViewModelStoreOwner")
        fun create(storeOwner: ViewModelStoreOwner, savedStateOwner: SavedStateRegistryOwner? = null) =
                StoreAndSavedState(storeOwner, savedStateOwner)

        /**
         * Creates [StoreAndSavedState] with given [Any] that implements both [ViewModelStoreOwner] and [SavedStateRegistryOwner]
         */
        @Deprecated("Replaced by ViewModelStoreOwner")
        fun forOwner(owner: Any) = StoreAndSavedState(owner as ViewModelStoreOwner, owner as? SavedStateRegistryOwner)
    }
}
