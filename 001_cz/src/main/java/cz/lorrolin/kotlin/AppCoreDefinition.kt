package cz.lorrolin.kotlin

import app.belterix.BelteRixManager
import org.koin.core.module.Module

/**
 * One BelteRixManager per container, created lazily on first request.
 */
val AppCoreDefinition: Module.() -> Unit = {
    single { BelteRixManager(get(), get()) }
}
