/*
 * Koin definitions for the import, export and erase screens; ExportRepository is the one shared
 * instance among them.
 */
package cz.lorrolin.netmonster.application

import app.importer.ExportRepository
import erase.EraseViewModel
import export.ExportViewModel
import importer.ImportViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Import, export and erase of cell data.
 */
val importExportModule = module {
    // With factory rather than viewModel, each injection builds a new ImportViewModel that no
    // ViewModelStore keeps.
    factory { ImportViewModel(get()) }
    single { ExportRepository(androidContext(), get(), get()) }
    factory { ExportViewModel(get()) }
    viewModel { EraseViewModel(androidContext()) }
}
