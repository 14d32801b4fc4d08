package cz.lorrolin.netmonster.application

import app.map.MapViewModel
import maplocation.MapLocationViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repo.MapRepository

/**
 * Map tab: the cells of the map's area and its filters; the user's position and serving site.
 */
val mapModule = module {
    single { MapRepository(get()) }
    viewModel { MapViewModel(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { MapLocationViewModel(get(), get(), get()) }
}
