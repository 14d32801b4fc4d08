package cz.lorrolin.kotlin.repo

import android.content.Context
import androidx.annotation.WorkerThread
import api.DatabaseApi
import com.squareup.moshi.Moshi
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.PlmnCode.PlmnCodeFormat
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.MccMncJson
import cz.lorrolin.netmonster.model.Provider
import cz.lorrolin.netmonster.utils.AppPreferences
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.buffer
import okio.source

class OperatorsRepository(
    private val api: DatabaseApi,
    private val context: Context,
    private val moshi: Moshi
) {

    /**
     * Map of MCC & MNC to its lazily loadable entity
     */
    private val cache = mutableMapOf<String, Provider?>()

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Semaphore to disallow reading & writing to local file concurrently
     */
    private val semaphore = Semaphore(1)

    /**
     * Adds [Provider] to [cache] and returns the [Provider] that has been added.
     */
    private fun cacheOperator(json: MccMncJson): Provider? {
        // A blank or missing name is stored as null, so the code still gets a cache key.
        val valid = json.name != null && !json.name!!.isBlank()

        return if (valid) {
            // A missing short name falls back to the full name.
            val operator = Provider(
                json.name!!,
                json.shortName ?: json.name!!,
                json.color,
                json.textColor,
                json.iso.uppercase()
            )
            cache[PlmnCodeFormat.formatPlmnDefault(json.plmn)] = operator
            operator

        } else {
            // Add null for invalid values
            cache[PlmnCodeFormat.formatPlmnDefault(json.plmn)] = null
            null
        }
    }

    @Synchronized
    private fun clear() {
        cache.clear()
    }

    /**
     * Opens local JSON file with bundled data about MCC & MNC.
     */
    private fun openBundledJson() = context.resources.openRawResource(R.raw.mcc_mnc_table)

    /**
     * Parses MCC & MNC data from JSON input stream.
     */
    private fun parseJson(stream: InputStream) = stream
        .use { moshi.adapter(Array<MccMncJson>::class.java).fromJson(it.source().buffer()) }

    private fun getCacheFile(): File {
        return File(context.cacheDir, "mcc_mnc_table.json")
    }

    private fun hasCacheFile(): Boolean {
        return getCacheFile().exists()
    }

    /**
     * Attempts to read [Provider] by its [mccMnc]. If we have no file with MCC & MNC data we read
     * bundled [R.raw.mcc_mnc_table] instead.
     *
     * @param mccMnc MCC & MNC whose details are requested
     */
    @Synchronized
    fun getOperator(mccMnc: PlmnCode): Provider? {
        // A null here covers both a missing key and an entry stored as null for an invalid name,
        // so either case re-parses the JSON.
        var operator = cache[PlmnCodeFormat.formatPlmnDefault(mccMnc)]
        if (operator == null) {
            // All entries of the same MCC are cached at once, so later lookups for other networks
            // of that country skip parsing.
            getJsons()
                ?.filter { it.mcc == mccMnc.mcc }
                ?.map { cacheOperator(it) }
        }
        return cache[PlmnCodeFormat.formatPlmnDefault(mccMnc)]
    }

    /**
     * Returns [MccMncJson] from local JSON file and if that file does not exist from bundled JSON
     * resource.
     */
    @WorkerThread
    fun getJsons(): Array<MccMncJson>? {
        // tryAcquire does not wait: while update holds the permit, the bundled resource is read
        // instead. The permit is held while the file is opened and parsed.
        val fromFile = hasCacheFile() && semaphore.tryAcquire()
        val stream = if (fromFile) {
            FileInputStream(getCacheFile())
        } else {
            openBundledJson()
        }

        // If the bundled resource fails to parse too, that exception reaches the caller.
        return try {
            parseJson(stream).also { if (fromFile) semaphore.release() }
        } catch (e: Exception) {
            if (fromFile) semaphore.release()
            // something's wrong with cached file, clear it out and return bundled data
            if (semaphore.tryAcquire()) {
                getCacheFile().delete()
                // The ETag is cleared together with the file it belonged to.
                AppPreferences.etagMccMnc = null
                semaphore.release()
            }
            parseJson(openBundledJson())
        }
    }

    /**
     * Loads data we'll need in future.
     */
    fun prefetch(ops: List<PlmnCode>) {
        // This uses the same monitor as the synchronized getOperator, so the two never change the
        // cache at once.
        synchronized(this) {
            // Keys stored with a null value count as known here, so invalid entries are not parsed
            // again on prefetch.
            val unknownCodes = ops.filter {
                !cache.keys.contains(PlmnCodeFormat.formatPlmnDefault(it))
            }

            getJsons()?.filter { unknownCodes.contains(it.plmn) }
                ?.forEach { cacheOperator(it) }
        }
    }

    /**
     * Tries to update local JSON file with data from the server and clears [cache]
     */
    fun update() = scope.launch {
        // The ETag is sent only if the file it describes still exists.
        val etag = if (hasCacheFile()) {
            AppPreferences.etagMccMnc
        } else {
            null
        }
        try {
            val operators = api.getOperators(etag)
            // Any other status, such as 304, keeps the current file.
            if (operators.code() == 200) {
                operators.body()?.let {
                    it.byteStream().use { stream ->
                        if (semaphore.tryAcquire(3, TimeUnit.SECONDS)) {
                            // Waits up to 3 seconds for the permit. If it is not granted, the body
                            // is dropped and the ETag is not changed.
                            try {
                                val cache = getCacheFile()
                                FileOutputStream(cache).use {
                                    stream.copyTo(it)
                                }
                            } finally {
                                semaphore.release()
                            }
                            // The ETag is saved only after the copy has finished without throwing.
                            operators.headers()["etag"]?.let {
                                AppPreferences.etagMccMnc = it
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs on every outcome, so later lookups read from disk again.
        clear()
    }
}
