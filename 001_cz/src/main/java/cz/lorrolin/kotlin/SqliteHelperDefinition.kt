package cz.lorrolin.kotlin

import org.koin.core.module.Module
import db.rule.RefreshRuleRegionRepository
import db.rule.RefreshRuleRegionDao

/**
 * Bound as RefreshRuleRegionRepository only; inject the interface, not RefreshRuleRegionDao.
 */
val SqliteHelperDefinition: Module.() -> Unit = {
    single<RefreshRuleRegionRepository> { RefreshRuleRegionDao(get()) }
}
