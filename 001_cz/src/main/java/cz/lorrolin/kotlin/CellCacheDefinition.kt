package cz.lorrolin.kotlin

import cz.lorrolin.kotlin.db.cell.CellCache
import cz.lorrolin.kotlin.db.cell.NsaNrDao
import org.koin.core.module.Module

/**
 * One shared NsaNrDao, reachable only through the CellCache type.
 */
val CellCacheDefinition: Module.() -> Unit = {
    single<CellCache> { NsaNrDao(get()) }
}
