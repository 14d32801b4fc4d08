/*
 * Registers use-case bindings on a Koin Module as factories, so every lookup constructs a new
 * instance from dependencies that the container resolves by type.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.download.DownloadNotifications
import cz.lorrolin.kotlin.presentation.edit.usecase.LocationSuggestions
import cz.lorrolin.kotlin.presentation.edit.usecase.MapInitialPosition
import org.koin.core.module.Module

object UseCaseModule {

    fun Module.defineUseCaseBeans() {
        factory<LocationSuggestions> {
            LocationSuggestions(
                get(),
                get(),
                get(),
                get()
            )
        }
        // MapInitialPosition takes one resolved dependency.
        factory<MapInitialPosition> { MapInitialPosition(get()) }
        // DownloadNotifications takes two resolved dependencies.
        factory<DownloadNotifications> { DownloadNotifications(get(), get()) }
    }

}
