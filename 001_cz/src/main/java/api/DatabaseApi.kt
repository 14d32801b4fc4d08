package api

import android.os.Build
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.kotlin.api.model.WebContent
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Default query values are computed from the device locale on every call.
 */
interface DatabaseApi {

	/**
	 * Gets database.
	 *
	 * @param lang language in ISO 639-1 code
	 * @param script script code of the default locale
	 * @param sdkInt Android SDK version of given device
	 */
	@GET("database")
	suspend fun getDatabase(
		@Query("language") lang: String = getLanguage(),
		@Query("script") script: String = getScript(),
		@Query("sdk_int") sdkInt: Int = Build.VERSION.SDK_INT
	): List<DatabaseEntry>

	/**
	 * Gets database.
	 *
	 * @param lang language in ISO 639-1 code
	 * @param script script code of the default locale
	 * @param sdkInt Android SDK version of given device
	 */
	@GET("database")
	suspend fun getDatabase(
		@Query("operators") params: String,
		@Query("language") lang: String = getLanguage(),
		@Query("script") script: String = getScript(),
		@Query("sdk_int") sdkInt: Int = Build.VERSION.SDK_INT
	): List<DatabaseEntry>

	/**
	 * Gets operators
	 * @param etag If same as remote hash then it will return 304 - Not Modified.
	 */
	@GET("operators")
	suspend fun getOperators(@Header("If-None-Match") etag: String?): Response<ResponseBody>

	/**
	 * Uploads shared content
	 */
	@POST("share/index.php")
	suspend fun postShare(@Body body: WebContent): Response<ResponseBody>

}
/**
 * For example, "en" becomes "EN". Locale.ROOT keeps the case mapping independent of the user's
 * locale.
 */
private fun getLanguage(): String {
	return Locale.getDefault().language.uppercase(Locale.ROOT)
}
/**
 * For example, "Latn" becomes "latn". The result is empty when the locale has no script.
 */
private fun getScript(): String {
	return Locale.getDefault().script.lowercase(Locale.ROOT)
}
