/*
 * Registers the HTTP client, JSON, Retrofit and DatabaseApi bindings as an extension on a Koin
 * Module, so it runs inside a module definition.
 */
package cz.lorrolin.kotlin

import api.DatabaseApi
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import retrofit2.Retrofit

object NetworkModule {

    fun Module.defineNetworkBeans() {
        /* OkHttp. */
        factory<OkHttpClient> { HttpClientFactory(this) }

        /* Lib that handles JSON. */
        factory<Moshi> { MoshiFactory(this) }

        /* Retrofit. [DatabaseApi] */
        factory<Retrofit> { KoinModules.getRetrofit(get(), ApiConfig.baseUrl, get()) }

        // single keeps the first DatabaseApi, so later lookups reuse it even though Retrofit is a
        // factory.
        single { get<Retrofit>().create(DatabaseApi::class.java) }
    }

}
