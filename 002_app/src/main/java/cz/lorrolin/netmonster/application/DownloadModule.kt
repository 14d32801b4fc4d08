package cz.lorrolin.netmonster.application

import app.dashboard.DownloadEditViewModel
import app.importer.CellImportRepository
import app.setup.DownloadSetupViewModel
import cz.lorrolin.kotlin.DatabaseWrapperDefinition
import cz.lorrolin.kotlin.SqliteHelperDefinition
import download.list.DownloadListVM
import cz.lorrolin.kotlin.download.DownloadNotifications
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repo.DatabaseRepository

/**
 * Database downloads and imports: the refresh rules of the provider, the imported table, the
 * import repository, the service's notifications, the catalogue and the view models of the setup screen, the rule list and the rule editor.
 */
val downloadModule = module {
    DatabaseWrapperDefinition()
    SqliteHelperDefinition()
    single { CellImportRepository(androidContext(), get(), get(), get(), get()) }
    single { DownloadNotifications(androidContext()) }
    single { DatabaseRepository(get(), get(), get(), androidContext(), get(), get()) }
    viewModel { DownloadSetupViewModel(get(), get(), get(), get(), androidApplication()) }
    viewModel { DownloadListVM(get(), get(), get(), get()) }
    viewModel { DownloadEditViewModel(get(), get(), get(), get()) }
}
