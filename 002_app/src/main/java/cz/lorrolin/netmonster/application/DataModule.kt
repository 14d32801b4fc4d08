/*
 * Declares Koin singletons that feed one another. The Moshi and OkHttp instances build the
 * Retrofit behind CellDataApi, the operator database supplies the DAO, and the Android location
 * source backs the location provider.
 */
package cz.lorrolin.netmonster.application

import api.CellDataApi
import app.location.LocationSource
import app.operator.OperatorDb
import com.squareup.moshi.Moshi
import cz.lorrolin.kotlin.ApiConfig
import cz.lorrolin.kotlin.api.DateAdapter
import cz.lorrolin.kotlin.location.LocationManagerImpl
import cz.lorrolin.kotlin.location.LocationProvider
import cz.lorrolin.kotlin.location.source.AndroidSource
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import repo.OperatorsRepository
import repo.SubscriptionRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Data side: server API, operator database, location and subscription state.
 */
val dataModule = module {
    single { Moshi.Builder().add(DateAdapter()).build() }

    // A read that waits more than 10 seconds fails the call; other timeouts keep OkHttp's
    // defaults.
    single { OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build() }

    single<CellDataApi> {
        // Each get() resolves the OkHttpClient and the Moshi with DateAdapter, so both must stay
        // declared in a loaded module.
        Retrofit.Builder()
            .client(get())
            .baseUrl(ApiConfig.getBaseUrl())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
            .create(CellDataApi::class.java)
    }

    single { OperatorDb.create(androidContext()) }
    single { get<OperatorDb>().operatorDao() }
    single { OperatorsRepository(get(), get()) }

    single<LocationSource> { AndroidSource(androidContext()) }
    // Receives the LocationSource bound above, through its interface type.
    single<LocationProvider> { LocationManagerImpl(androidContext(), get()) }

    single { SubscriptionRepository() }
}
