package cz.lorrolin.netmonster.application

import app.cell.ui.Prefs
import app.log.vm.LogFiltersViewModel
import cell.db.CaughtDao
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repo.LogRepository

/**
 * Log side: the caught table of the provider, the repository the log screen reads, its preferences
 * and filter screen.
 */
val logModule = module {
    single { CaughtDao(androidContext()) }
    single { LogRepository(get()) }
    single { Prefs(androidContext()) }
    viewModel { LogFiltersViewModel(get(), get(), get()) }
}
