package cz.lorrolin.kotlin

import cell.db.CellSyncDao
import cell.db.ImportsDao
import org.koin.core.module.Module

/**
 * Registered under CellSyncDao only; a module that needs ImportsDao by its own type casts this instance.
 */
val CellQueriesDefinition: Module.() -> Unit = {
    single<CellSyncDao> { ImportsDao(get()) }
}
