package cz.lorrolin.kotlin

import org.koin.core.module.Module
import db.rule.RefreshRuleRegionSource
import db.rule.RefreshRuleRegionDao

/**
 * Bound as RefreshRuleRegionSource only; inject the interface, not RefreshRuleRegionDao.
 */
val SqliteHelperDefinition: Module.() -> Unit = {
    single<RefreshRuleRegionSource> { RefreshRuleRegionDao(get()) }
}
