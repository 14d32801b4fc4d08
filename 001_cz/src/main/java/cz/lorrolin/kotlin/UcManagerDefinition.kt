package cz.lorrolin.kotlin

import cellcache.CellFinder
import org.koin.core.module.Module

/**
 * No interface binding here; inject CellFinder by its concrete type.
 */
val UcManagerDefinition: Module.() -> Unit = {
    single { CellFinder(get(), get()) }
}
