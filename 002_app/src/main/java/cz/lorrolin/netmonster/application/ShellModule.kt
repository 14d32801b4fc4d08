package cz.lorrolin.netmonster.application

import cz.lorrolin.kotlin.StatsDefinition
import importing.ImportFileVM
import menu.MoreViewModel
import statistics.StatisticsDialogVM
import statistics.StatisticsVM
import subscription.PassDialogVM
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repo.LocalFilesRepository

/**
 * Main screen shell: the import file picker, the statistics tab, the More drawer and the Manta pass offer.
 */
val shellModule = module {
    single { LocalFilesRepository(androidContext()) }
    viewModel { ImportFileVM(get()) }

    StatsDefinition()
    viewModel { StatisticsVM(get(), get()) }
    viewModel { params -> StatisticsDialogVM(params.get(), params.get(), get()) }
    viewModel { MoreViewModel(get()) }
    viewModel { PassDialogVM(get()) }
}
