package cz.lorrolin.netmonster.application

import importing.ImportFileVM
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repo.LocalFilesRepository

/**
 * Main screen shell: the import file picker and the statistics tab.
 */
val shellModule = module {
    single { LocalFilesRepository(androidContext()) }
    viewModel { ImportFileVM(get()) }
}
