package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.db.manager.merge.NeighbourCellManager
import org.koin.core.module.Module

/**
 * No interface binding here; inject NeighbourCellManager by its concrete type.
 */
val UcManagerDefinition: Module.() -> Unit = {
    single { NeighbourCellManager(get(), get()) }
}
