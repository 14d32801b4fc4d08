package cz.lorrolin.kotlin

import org.koin.core.module.Module
import db.rule.DatabaseWrapper
import db.rule.RefreshRuleDao

/**
 * Bound as DatabaseWrapper only; requesting RefreshRuleDao directly will not resolve.
 */
val DatabaseWrapperDefinition: Module.() -> Unit = {
    single<DatabaseWrapper> { RefreshRuleDao(get()) }
}
