package cz.lorrolin.netmonster.application

import app.ads.AdController
import app.belterix.Processor
import app.belterix.scanning
import kotlinx.coroutines.flow.flowOf
import monitor.MonitorViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repo.SubscriptionRepository
import subscription.SubscriptionVM

/**
 * Monitor tab and its subscription dialog. Needs `Processor`, `AdController` and
 * `SubscriptionRepository` from the other modules.
 */
val monitorModule = module {
    viewModel {
        MonitorViewModel(
            androidApplication(),
            get<Processor>().scanning(androidApplication()),
            get<AdController>().showAdsFlow,
            get<SubscriptionRepository>().isSubscribed,
            // Manta passes: PassDao.observeAllPasses() once the Manta database is in the build
            flowOf(emptyList()),
        )
    }
    viewModel { SubscriptionVM(get()) }
}
