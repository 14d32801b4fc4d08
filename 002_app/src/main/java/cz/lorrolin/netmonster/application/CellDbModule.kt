package cz.lorrolin.netmonster.application

import cell.db.CellSyncDao
import cell.db.ImportsDao
import cz.lorrolin.kotlin.CellLoaderDefinition
import cz.lorrolin.kotlin.CellManagerDefinition
import cz.lorrolin.kotlin.UcManagerDefinition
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
    UcManagerDefinition()
    CellManagerDefinition()
    CellLoaderDefinition()
}
