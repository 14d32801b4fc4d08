package cz.lorrolin.netmonster.application

import app.log.vm.LogViewModel
import cz.lorrolin.kotlin.AppCoreDefinition
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import telephony2.AndroidPhonePermissionSource
import telephony2.PhonePermissionSource

/**
 * Log screen: its view model and the new-cell alarm it clears. Needs `logModule` and an
 * `AdController` definition.
 */
val logScreenModule = module {
    single<PhonePermissionSource> { AndroidPhonePermissionSource(androidContext()) }
    AppCoreDefinition()
    viewModel { LogViewModel(get(), get(), get(), get(), get()) }
}
