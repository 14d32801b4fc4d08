/*
 * Builds the app's dependency graph: grouped Koin module definitions are collected into one list
 * and registered by startKoin along with the Android context. Each definition resolves its
 * constructor arguments by type through get(), so every requested type must be provided by some
 * definition in the listed modules. Singles are created lazily on first request and then shared,
 * while factories create a new instance on every request.
 */
package cz.lorrolin.kotlin

import com.squareup.moshi.Moshi
import cz.lorrolin.kotlin.ad.AdController
import cz.lorrolin.kotlin.api.DateAdapter
import cz.lorrolin.kotlin.core.LteAdvancedMerger
import cz.lorrolin.kotlin.core.NotificationBoss
import cz.lorrolin.kotlin.core.Processor
import cz.lorrolin.kotlin.core.dual.CellPostprocessor
import cz.lorrolin.kotlin.core.dual.CommonIdentityProblemsPostprocessor
import cz.lorrolin.kotlin.core.dual.NetworkRegistrationPostprocessor
import cz.lorrolin.kotlin.core.plmn.FixPlmnPostprocessor
import cz.lorrolin.kotlin.manta.getMantaModule
import cz.lorrolin.netmonster.application.App
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Centralized point of dependency injection
 */
object Koin {

    /**
     * Core module: scanning, processing and postprocessing of cells
     */
    private val core = module {
        single {
            v2.b_2.b(get())
        }

        single {
            v2.b_2.c(get())
        }

        // As a factory, every resolution builds a fresh merger, so no merger state is shared
        // between the objects that receive one.
        factory {
            LteAdvancedMerger()
        }

        single {
            // All nine arguments are resolved by type; if one has no definition, the failure
            // surfaces only when Processor is first requested, not at startup.
            Processor(
                get(), get(), get(), get(),
                get(), get(), get(), get(),
                get()
            )
        }

        single {
            AdController(get(), get())
        }

        factory {
            NotificationBoss(get(), get())
        }

        single {
            FixPlmnPostprocessor(get())
        }

        single {
            Q1.d(get())
        }

        single {
            CommonIdentityProblemsPostprocessor()
        }

        single {
            NetworkRegistrationPostprocessor(get())
        }

        single {
            CellPostprocessor(
                get(),
                get()
            )
        }
    }

    private val dualModule = module {
    }

    private val storageModule = module {
    }

    private val adModule = module {
    }

    private val repoModule = module {
    }

    private val serviceModule = module {
    }

    /**
     * Networking stuff to perform API calls
     */
    private val networkModule = module {
        single {
            getMoshi()
        }

        single {
            getOkHttpClient()
        }

        single {
            // Arguments are matched by type, so the first get() gives the shared OkHttpClient and
            // the last gives the shared Moshi with DateAdapter.
            getRetrofit(get(), BuildConfig.API_PATH, get())
        }
    }


    /**
     * This list is built when the Koin object is first accessed, so getMantaModule() runs once at
     * that point.
     */
    private val allModules = listOf(
        dualModule,
        storageModule,
        adModule,
        repoModule,
        serviceModule,
        core,
        networkModule,
        getMantaModule()
    )

    private fun getMoshi(): Moshi = Moshi.Builder()
        .add(DateAdapter())
        .build()

    /**
     * A read that stalls for more than 10 seconds fails the call, while the other timeouts keep
     * OkHttp defaults.
     */
    private fun getOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .readTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
        .build()

    private fun getRetrofit(
        client: OkHttpClient,
        baseUrl: String,
        moshi: Moshi,
    ): Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * Starts Koin with all modules of the application
     */
    fun startKoin(app: App) {
        // This starts the global Koin context, which can be started only once per process, and
        // androidContext lets definitions resolve the App as a Context.
        org.koin.core.context.startKoin {
            androidContext(app)
            modules(allModules)
        }
    }
}
