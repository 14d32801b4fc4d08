package cz.lorrolin.netmonster.application

import app.drive.DriveVM
import app.presentation.lifecycle.DebugVM
import monitor.NetworkMonitor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Debug report: its view model and the scanning core's per-SIM view it prints; drive mode's view model.
 */
val debugModule = module {
    single { NetworkMonitor(androidContext(), get()) }
    viewModel { DebugVM(get(), androidContext(), get(), get()) }
    viewModel { DriveVM(get(), androidContext(), get()) }
}
