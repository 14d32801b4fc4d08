package cz.lorrolin.netmonster.application

import app.settings2.ChoiceDialog
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Settings: the general screen's SIM choice.
 */
val settingsModule = module {
    viewModel { ChoiceDialog(get(), get()) }
}
