package cz.lorrolin.netmonster.application

import monitor.MonitorViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import subscription.SubscriptionVM

/**
 * Monitor tab and its subscription dialog. Needs the repositories, `PassDao`, `Processor` and
 * `AdController` from the other modules.
 */
val monitorModule = module {
    viewModel { MonitorViewModel(get(), get(), androidApplication(), get(), get(), get(), get(), get()) }
    viewModel { SubscriptionVM(get()) }
}
