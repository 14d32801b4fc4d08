/*
 * Registers the core beans in a Koin module, where each get() resolves a constructor argument by
 * type from the same container. Singles are built once, on first request, and then shared, so any
 * state they hold is seen by every consumer.
 */
package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.ad.AdController
import cz.lorrolin.kotlin.core.LteAdvancedMerger
import cz.lorrolin.kotlin.core.NotificationBoss
import cz.lorrolin.kotlin.core.Processor
import cz.lorrolin.kotlin.core.dual.CellPostprocessor
import cz.lorrolin.kotlin.core.dual.CommonIdentityProblemsPostprocessor
import cz.lorrolin.kotlin.core.dual.NetworkRegistrationPostprocessor
import cz.lorrolin.kotlin.core.plmn.FixPlmnPostprocessor
import core.feature.GuessBandwidth
import resources.AppResources
import org.koin.dsl.module

/**
 * Provides all beans of the `core` module
 */
val CoreModule = module {
    single { Processor(get(), get(), get(), get()) }
    single { AdController(get(),get(),get()) }

    // Factory: each injection builds a fresh NotificationBoss, so users share no state through it.
    factory { NotificationBoss(get()) }

    single { FixPlmnPostprocessor(get()) }
    single { cz.lorrolin.netmonster.core.a(get()) }

    single { AppResources(get()) }
    single { GuessBandwidth(get()) }

    factory { LteAdvancedMerger(get(), get()) }

    single { CellPostprocessor(get()) }
    single { CommonIdentityProblemsPostprocessor(get(), get(), get()) }
    single { NetworkRegistrationPostprocessor(get()) }
}
