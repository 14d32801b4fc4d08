/*
 * Supplies a Koin configuration function: applied to a Module, it adds one shared DatabaseVM and a
 * set of view model factories. Koin fills each constructor argument by type from the same
 * container when the object is first requested. Definitions are resolved lazily, so the order of
 * registrations does not matter, but every type fetched by get() must be declared in some module
 * loaded into the container.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupVM
import cz.lorrolin.kotlin.presentation.database.detail.DetailState
import cz.lorrolin.kotlin.presentation.database.erasing.ErasingViewModel
import cz.lorrolin.kotlin.presentation.database.exporting.ExportViewModel
import cz.lorrolin.kotlin.presentation.database.importing.DatabaseImportViewModel
import cz.lorrolin.kotlin.presentation.database.importing.ImportFileViewModel
import cz.lorrolin.kotlin.presentation.database.list.DownloadListVM
import cz.lorrolin.kotlin.presentation.debug.DebugVM
import cz.lorrolin.kotlin.presentation.drive.DriveVM
import cz.lorrolin.kotlin.presentation.edit.EditViewModel
import cz.lorrolin.kotlin.presentation.log.LogDetailViewModel
import cz.lorrolin.kotlin.presentation.log.LogFilter
import cz.lorrolin.kotlin.presentation.log.LogViewModel
import cz.lorrolin.kotlin.presentation.map.MapFilter
import cz.lorrolin.kotlin.presentation.map.MapViewModel
import cz.lorrolin.kotlin.presentation.map.location.LocationVM
import cz.lorrolin.kotlin.presentation.monitor.MonitorVM
import cz.lorrolin.kotlin.presentation.premium.SubscriptionViewModel
import cz.lorrolin.kotlin.presentation.search.SearchViewModel
import cz.lorrolin.kotlin.presentation.settings.SettingsViewModel
import cz.lorrolin.kotlin.presentation.share.ShareConfirmViewModel
import cz.lorrolin.kotlin.presentation.share.ShareVM
import cz.lorrolin.kotlin.presentation.stats.StatisticsDialogViewModel
import cz.lorrolin.kotlin.presentation.stats.StatisticsViewModel
import cz.lorrolin.netmonster.dialog.bottom.DrawerVM
import cz.lorrolin.netmonster.imports.DatabaseVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Registers the database singleton and all view models
internal object KoinModule : (Module) -> Unit {

    /**
     * Because the object implements (Module) -> Unit, it can itself be applied as a builder,
     * writing into whichever Module it is handed.
     */
    override fun invoke(module: Module) {
        // single keeps one DatabaseVM for the lifetime of the Koin container, so every class that
        // asks for it shares the same instance.
        module.single { DatabaseVM(get(), get()) }
        // Each viewModel factory is bound to the requesting owner's ViewModel store, so a screen
        // keeps its instance across configuration changes. The count of get() calls must match the
        // constructor's parameters, here six.
        module.viewModel { DownloadListVM(get(), get(), get(), get(), get(), get()) }
        module.viewModel { DetailState(get(), get(), get(), get()) }
        module.viewModel { DownloadSetupVM(get(), get()) }
        module.viewModel { MonitorVM(get(), get()) }
        module.viewModel { DatabaseImportViewModel(get()) }
        module.viewModel { ImportFileViewModel(get(), get(), get()) }
        module.viewModel { ExportViewModel(get()) }
        module.viewModel { ErasingViewModel(get()) }
        module.viewModel { LogViewModel(get(), get(), get(), get(), get(), get()) }
        // Going through viewModel means the DSL requires LogFilter, like DetailState and
        // MapFilter, to be a ViewModel subtype tied to its owner's lifecycle.
        module.viewModel { LogFilter(get(), get()) }
        module.viewModel { EditViewModel(get(), get(), get(), get(), get()) }
        module.viewModel { LogDetailViewModel(get()) }
        module.viewModel { SearchViewModel(get(), get()) }
        module.viewModel { ShareVM(get()) }
        module.viewModel { ShareConfirmViewModel(get()) }
        module.viewModel { DriveVM(get()) }
        module.viewModel { DebugVM(get(), get(), get(), get()) }
        // With no get() calls, MapFilter and SubscriptionViewModel take nothing from the
        // container.
        module.viewModel { MapFilter() }
        module.viewModel { MapViewModel(get(), get(), get(), get(), get(), get(), get()) }
        module.viewModel { LocationVM(get(), get()) }
        module.viewModel { SettingsViewModel(get(), get()) }
        module.viewModel { StatisticsViewModel(get(), get(), get(), get(), get()) }
        module.viewModel { StatisticsDialogViewModel(get(), get()) }
        module.viewModel { SubscriptionViewModel() }
        module.viewModel { params -> DrawerVM(get(), get(), get()) }
    }

}
