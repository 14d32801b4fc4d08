/*
 * Registers one lazily created StatisticsCache, shared across the container.
 */
package cz.lorrolin.kotlin

import statistics.StatisticsCache
import org.koin.core.module.Module

val StatsDefinition: Module.() -> Unit = {
    single { StatisticsCache(get(), get()) }
}
