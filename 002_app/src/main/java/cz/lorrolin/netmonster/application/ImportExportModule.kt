package cz.lorrolin.netmonster.application

import importer.ImportViewModel
import org.koin.dsl.module

/**
 * Import, export and erase of cell data.
 */
val importExportModule = module {
    factory { ImportViewModel(get()) }
}
