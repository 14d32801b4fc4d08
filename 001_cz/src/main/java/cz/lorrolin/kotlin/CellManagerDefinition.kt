package cz.lorrolin.kotlin

import app.cell.db.CellDatabaseManager
import app.cell.db.CellTransaction
import org.koin.core.module.Module

val CellManagerDefinition: Module.() -> Unit = {
    single<CellTransaction> {
        // As a single, these five dependencies are resolved once, on the first CellTransaction
        // request.
        CellDatabaseManager(
            get(), get(), get(),
            get(), get()
        )
    }
}
