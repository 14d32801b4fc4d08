/*
 * Each invoke gets a fresh owner from ownerProducer and passes the ChoiceDialog class, that
 * owner's view model store, creation extras, the qualifier and the parameters producer to
 * f00.e_2.h, returning whatever it gives back.
 */
package app.ui.click

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.settings2.ChoiceDialog

/**
 * Initializer of view model based on extras and scopes defined in [Fragment]
 */
internal class ActivityViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: wz.a_2?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> Any)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val owner = ownerProducer()
        return f00.e_2.h(
            ChoiceDialog::class,
            owner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: owner.let {
                // Extras come from extrasProducer when one is given; otherwise from the owner's
                // own defaults if the owner is an f.v_2, and otherwise from the fragment's
                // defaults.
                if (it is f.v_2) it.defaultViewModelCreationExtras else fragment.defaultViewModelCreationExtras
            },
            qualifier,
            yy.a_2.a(fragment),
            parameters,
            4,
            null
        )
    }

}
