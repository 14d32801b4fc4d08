package cz.lorrolin.kotlin

import org.koin.core.module.Module
import db.rule.RefreshRuleSource
import db.rule.RefreshRuleDao

/**
 * Bound as RefreshRuleSource only; requesting RefreshRuleDao directly will not resolve.
 */
val DatabaseWrapperDefinition: Module.() -> Unit = {
    single<RefreshRuleSource> { RefreshRuleDao(get()) }
}
