package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.db.manager.CellRelationManager
import cz.lorrolin.kotlin.db.manager.NsaNrDatabaseManager
import org.koin.core.module.Module

/**
 * Singleton reachable only as CellRelationManager, not as NsaNrDatabaseManager.
 */
val CellLoaderDefinition: Module.() -> Unit = {
    single<CellRelationManager> { NsaNrDatabaseManager(get(), get()) }
}
