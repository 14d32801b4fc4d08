package cz.lorrolin.kotlin

import cell.db.CaughtCellDao
import cell.db.CellDao2
import org.koin.core.module.Module

/**
 * Registered under CellDao2 only; a module that needs CaughtCellDao by its own type casts this instance.
 */
val CellStoreDefinition: Module.() -> Unit = {
    single<CellDao2> { CaughtCellDao(get()) }
}
