/*
 * Declares a Retrofit service whose suspend calls fetch a database list, fetch operators and post
 * shared content. The two getDatabase overloads differ only in whether an operators query is sent,
 * and both fill language, script and sdk_int from the device locale and SDK level by default.
 */
package api

import android.os.Build
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.kotlin.api.model.WebContent
import cz.lorrolin.netmonster.model.MccMncJson
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.Locale

interface CellDataApi {

    @GET("database")
    suspend fun getDatabase(
        @Query("operators") operators: String,
        @Query("language") language: String = getLocaleLanguage(),
        @Query("script") script: String = getLocaleScript(),
        @Query("sdk_int") sdkInt: Int = Build.VERSION.SDK_INT
    ): List<DatabaseEntry>

    @GET("database")
    suspend fun getDatabase(
        @Query("language") language: String = getLocaleLanguage(),
        @Query("script") script: String = getLocaleScript(),
        @Query("sdk_int") sdkInt: Int = Build.VERSION.SDK_INT
    ): List<DatabaseEntry>

    /**
     * Returns list of operators
     */
    @GET("operators")
    suspend fun getOperators(
        @Header("If-None-Match") ifNoneMatch: String?
    ): Response<List<MccMncJson>>

    @POST("share/index.php")
    suspend fun postShare(@Body contact: WebContent): Response<ResponseBody>

    /**
     * Upper-cased with the root locale so the query does not vary with the device's own casing
     * rules; a default locale of en is sent as EN.
     */
    fun getLocaleLanguage(): String {
        return Locale.getDefault().language.uppercase(Locale.ROOT)
    }

    fun getLocaleScript(): String {
        return Locale.getDefault().script.lowercase(Locale.ROOT)
    }

}
