package cz.lorrolin.netmonster.application

import app.map.MapViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repo.MapRepository

/**
 * Map tab: the cells of the map's area and its filters.
 */
val mapModule = module {
    single { MapRepository(get()) }
    viewModel { MapViewModel(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
