package cz.lorrolin.netmonster.application

import app.cell.db.CellDatabaseManager
import app.cell.db.CellTransaction
import app.cell.db.CellUpdater
import app.cell.db.NsaNrDatabaseManager
import cell.db.CellStore
import cell.db.ImportedCellStore
import cell.db.ImportedCellsDao
import cellcache.CellFinder
import db.CellDao
import db.StoredCellsDao
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The cell database behind the scan (Processor in scanModule): caught cells saved per scan, imported
 * cells looked up, NR NSA links, the operator map over the stored cells and the new-cell alarm. Needs
 * `CaughtDao`/`CellDao2` from logModule and `LocationSource` from dataModule.
 */
val cellDbModule = module {
    single { ImportedCellsDao(androidContext()) }
    single<ImportedCellStore> { get<ImportedCellsDao>() }
    single<CellStore> { get<ImportedCellsDao>() }
    single { CellFinder(get(), get()) }
    single<CellTransaction> { CellDatabaseManager(get(), get(), get(), get(), get()) }
    single<CellUpdater> { NsaNrDatabaseManager(get(), get()) }
    single<CellDao> { StoredCellsDao(androidContext()) }
}
