/*
 * Wires the scanning pipeline into Koin: the scanner, the bandwidth guesser and the postprocessors
 * feed the matcher, operator filling and Processor. Koin resolves every get() by type, so each
 * constructor argument needs exactly one matching definition in some loaded module.
 */
package cz.lorrolin.netmonster.application

import ao.CommonIdentityProblemsPostprocessor
import ao.NetworkRegistrationPostprocessor
import ao.PostprocessorSelector
import app.ads.AdController
import app.belterix.FillOperators
import app.belterix.LteAdvancedMerger
import app.belterix.LteMatcher
import app.belterix.Processor
import app.history.CellHistory
import app.nearby.MapInitialPosition
import bandwidth.GuessBandwidth
import monitor.NetMonster
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import plmn.FixPlmnPostprocessor

/**
 * Scanning and processing of cells (the monitor's state is in monitorModule). Processor also needs the cell
 * database: app.cell.db.CellTransaction and CellUpdater, cell.db.CellDao2 and CellSyncDao.
 */
val scanModule = module {
    single { NetMonster(androidContext()) }
    single { GuessBandwidth(androidContext()) }
    // Being a factory, every get() of LteAdvancedMerger builds a fresh instance, unlike the
    // singles around it.
    factory { LteAdvancedMerger() }
    single { CommonIdentityProblemsPostprocessor() }
    single { NetworkRegistrationPostprocessor(androidContext()) }
    single { PostprocessorSelector(get(), get()) }
    single { FixPlmnPostprocessor(get()) }
    single { CellHistory(get()) }
    single { MapInitialPosition(get()) }
    single { LteMatcher(get(), get(), get(), get()) }
    single { FillOperators(get()) }
    // Ten get() calls plus the context are resolved by type; a missing definition fails only when
    // Processor is first requested, not when the module loads.
    single { Processor(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), androidContext()) }
    single { AdController(get(), get()) }
}
