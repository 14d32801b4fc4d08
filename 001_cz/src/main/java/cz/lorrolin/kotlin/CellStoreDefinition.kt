package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.db.cell.CaughtDao
import org.koin.core.module.Module

/**
 * Registered under CellDao2, so CaughtDao cannot be injected by its own type.
 */
val CellStoreDefinition: Module.() -> Unit = {
    single<CellDao2> { CaughtDao(get()) }
}
