package cz.lorrolin.netmonster.application

import app.nearby.FindNearbyCells
import cz.lorrolin.kotlin.presentation.edit.EditViewModel
import geo.Geocoder
import manta.MantaProcessor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Location editor (parameter: the saved cell's id). Needs `CaughtDao` (logModule), the Manta DAOs
 * `app.manta.CellDao` and `PassDao`, `LocationSource`, `MapInitialPosition`,
 * `SubscriptionRepository` and `OperatorsRepository` from the other modules.
 */
val editModule = module {
    single { Geocoder(androidContext()) }
    single { FindNearbyCells() }
    single { MantaProcessor() }
    viewModel { params ->
        EditViewModel(params.get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), androidApplication())
    }
}
