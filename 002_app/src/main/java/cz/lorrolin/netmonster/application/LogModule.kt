package cz.lorrolin.netmonster.application

import app.binding.ShareViewModel
import app.cell.ui.Prefs
import app.log.vm.LogFiltersViewModel
import app.logdetail.LogDetailViewModel
import cell.db.CaughtCellDao
import cell.db.CellDao2
import cz.lorrolin.kotlin.CellCacheDefinition
import cz.lorrolin.kotlin.repo.ShareRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import app.list.SearchResultViewModel
import org.koin.dsl.module
import repo.CellRepository
import repo.LogRepository

/**
 * Log side: the caught table of the provider, the repository the log screen reads, its preferences
 * and filter screen, the cell detail sheet (parameters: cell id, CellTable) and sharing cells.
 */
val logModule = module {
    single { CaughtCellDao(androidContext()) }
    single<CellDao2> { get<CaughtCellDao>() }
    single { LogRepository(get()) }
    single { Prefs(androidContext()) }
    viewModel { LogFiltersViewModel(get(), get(), get()) }
    CellCacheDefinition()
    single { CellRepository(get(), get()) }
    viewModel { params -> LogDetailViewModel(params.get(), params.get(), get(), get(), get(), androidApplication()) }
    single { ShareRepository(get(), get(), get()) }
    viewModel { ShareViewModel(get(), androidContext(), get()) }
    viewModel { params -> SearchResultViewModel(params.get(), params.get(), get(), get(), get()) }
}
