package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import extras.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass
import provider.ProviderKey

/**
 * Class for keeping all parameters required for creating the particular view model.
 */
class ViewModelParams<T : Any>(
        val clazz: KClass<T>,
        val options: ProviderKey? = null,
        val defaultArgs: (() -> Bundle)? = null,
        val initializer: (() -> CreationExtras)? = null,
        val viewModelStoreOwner: ViewModelStoreOwner,
        val savedStateOwner: SavedStateRegistryOwner? = null
)
