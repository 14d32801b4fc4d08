package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.db.cell.CellSyncDao
import cz.lorrolin.kotlin.db.cell.ImportsDao
import org.koin.core.module.Module

/**
 * Callers must ask for CellSyncDao; ImportsDao itself is not registered.
 */
val CellQueriesDefinition: Module.() -> Unit = {
    single<CellSyncDao> { ImportsDao(get()) }
}
