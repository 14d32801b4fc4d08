package cz.lorrolin.netmonster.application

import app.cell.db.CellUpdater
import app.cell.db.NsaNrDatabaseManager
import cell.db.NsaNrDao
import db.CellDao
import db.StoredCellsDao
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The cell database behind the scan (Processor in scanModule): NR NSA links and the operator map over the
 * stored cells. Needs `CaughtDao` from logModule.
 */
val cellDbModule = module {
    single { NsaNrDao(androidContext()) }
    single<CellUpdater> { NsaNrDatabaseManager(get(), get()) }
    single<CellDao> { StoredCellsDao(androidContext()) }
}
