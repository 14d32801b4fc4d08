package cz.lorrolin.netmonster.application

import cell.db.CaughtDao
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import repo.LogRepository

/**
 * Log side: the caught table of the provider and the repository the log screen reads.
 */
val logModule = module {
    single { CaughtDao(androidContext()) }
    single { LogRepository(get()) }
}
