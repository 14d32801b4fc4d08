package cz.lorrolin.kotlin

import cell.db.CellDao3
import cell.db.NrCellDao
import org.koin.core.module.Module

/**
 * One shared NrCellDao, reachable only through the CellDao3 type.
 */
val CellCacheDefinition: Module.() -> Unit = {
    single<CellDao3> { NrCellDao(get()) }
}
