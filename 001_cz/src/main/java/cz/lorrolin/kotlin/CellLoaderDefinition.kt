package cz.lorrolin.kotlin

import app.cell.db.CellUpdater
import app.cell.db.NsaNrDatabaseManager
import org.koin.core.module.Module

/**
 * Singleton reachable only as CellUpdater, not as NsaNrDatabaseManager.
 */
val CellLoaderDefinition: Module.() -> Unit = {
    single<CellUpdater> { NsaNrDatabaseManager(get(), get()) }
}
