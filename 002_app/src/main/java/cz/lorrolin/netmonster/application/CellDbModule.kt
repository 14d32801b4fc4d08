package cz.lorrolin.netmonster.application

import app.cell.db.CellDatabaseManager
import app.cell.db.CellTransaction
import app.cell.db.CellUpdater
import app.cell.db.NsaNrDatabaseManager
import cell.db.CellSyncDao
import cell.db.ImportsDao
import cellcache.CellFinder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The cell database behind the scan (Processor in scanModule): caught cells saved per scan, imported
 * cells looked up, NR NSA links, the operator map over the stored cells and the new-cell alarm. Needs
 * `CaughtCellDao`/`CellDao2` from logModule and `LocationSource` from dataModule.
 */
val cellDbModule = module {
    single { ImportsDao(androidContext()) }
    single<CellSyncDao> { get<ImportsDao>() }
    single { CellFinder(get(), get()) }
    single<CellTransaction> { CellDatabaseManager(get(), get(), get(), get(), get()) }
    single<CellUpdater> { NsaNrDatabaseManager(get(), get()) }
}
