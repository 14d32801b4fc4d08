package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.db.manager.CellDatabaseManagerImpl
import cz.lorrolin.kotlin.db.manager.CellManager
import org.koin.core.module.Module

val CellManagerDefinition: Module.() -> Unit = {
    single<CellManager> {
        // As a single, these five dependencies are resolved once, on the first CellManager
        // request.
        CellDatabaseManagerImpl(
            get(), get(), get(),
            get(), get()
        )
    }
}
