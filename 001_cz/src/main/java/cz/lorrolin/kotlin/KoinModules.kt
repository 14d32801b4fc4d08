/*
 * Declares two Koin dependency modules: one hands out a shared OkHttp client and Moshi instance,
 * the other registers each repository as a lazily created singleton. Each get() resolves a
 * constructor argument by its parameter type when the repository is first requested.
 */
package cz.lorrolin.kotlin

import com.squareup.moshi.Moshi
import cz.lorrolin.kotlin.repo.CellLocationRepo
import cz.lorrolin.kotlin.repo.CellTableRepository
import cz.lorrolin.kotlin.repo.DatabaseRepository
import cz.lorrolin.kotlin.repo.LocalFilesRepository
import cz.lorrolin.kotlin.repo.LogDetailRepository
import cz.lorrolin.kotlin.repo.LogRepository
import cz.lorrolin.kotlin.repo.MapRepository
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.kotlin.repo.ShareRepository
import cz.lorrolin.kotlin.repo.cell.CellAggregateRepo
import cz.lorrolin.kotlin.repo.cell.ExportRepository
import cz.lorrolin.kotlin.repo.cell.ImportRepository
import okhttp3.OkHttpClient
import org.koin.dsl.module

object KoinModules {

    /**
     * Built once when the object initializes and never rebuilt.
     */
    private val http = OkHttpClient.Builder().build()

    private val moshi = Moshi.Builder().build()

    /**
     * All OkHttpClients are created from *http*.
     */
    val network = module {
        // factory normally creates a new instance per request, but this lambda returns the
        // prebuilt field, so every injection gets the same client.
        factory { http }
        factory { moshi }
    }

    val repos = module {

        // If a get() argument has no matching definition, Koin throws on first resolution, not
        // when the module is declared.
        single<DatabaseRepository> { DatabaseRepository(get(), get(), get()) }

        single { OperatorsRepository(get(), get(), get()) }

        single { LocalFilesRepository(get()) }

        single { ImportRepository(get(), get(), get(), get(), get()) }

        single { ExportRepository(get(), get(), get()) }

        single { CellAggregateRepo(get(), get(), get(), get()) }

        single { LogRepository(get()) }

        single { LogDetailRepository(get(), get()) }

        single { CellTableRepository(get(), get()) }

        single { ShareRepository(get(), get()) }

        single { MapRepository(get(), get()) }

        single { CellLocationRepo(get(), get()) }
    }

}
