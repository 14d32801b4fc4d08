/*
 * Builds an EditViewModel for the given activity whenever it is invoked. It collects the
 * activity's ViewModelStore, creation extras and Koin scope, then passes them with the optional
 * qualifier and parameters to Koin's resolveViewModel.
 */
package cz.lorrolin.kotlin.presentation.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [EditViewModel] for [activity] through Koin.
 */
class ActivityViewModelLazy(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val store = activity.viewModelStore
        // A supplied extras producer takes precedence; without one, the activity's default
        // creation extras are used.
        val extras = extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(EditViewModel::class, store, extras = extras, qualifier = qualifier, scope = scope, parameters = parameters)
    }
}
