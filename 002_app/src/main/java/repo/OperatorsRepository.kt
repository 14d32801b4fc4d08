/*
 * Keeps operator records for PLMNs. Lookups go through a small in-memory LRU cache, then the DAO,
 * and fall back to a SimpleOperator built from mcc and mnc. update downloads the server list with
 * the stored ETag, converts each entry to an OperatorInfo, syncs it into the DAO and clears the
 * cache. If that fails and the table is empty, the bundled raw list is stored instead. In every
 * case the stored ids are passed to OperatorLists, and updateSilently runs all of this in a
 * background scope.
 */
package repo

import android.graphics.Color
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.application.App
import api.CellDataApi
import cz.lorrolin.netmonster.model.MccMncJson
import entity.OperatorInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.model.Operator
import app.model.Plmn
import app.model.SimpleOperator
import app.operator.OperatorDao
import app.ui.settings.operatorsEtag
import operators.OperatorLists

class OperatorsRepository(
    private val dao: OperatorDao,
    private val api: CellDataApi
) {

    private val cache = OperatorCache()
    private val mutex = Mutex()
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    suspend fun get(plmn: Plmn): Operator {
        val plmnId = plmn.id
        // The cache is checked once without the mutex and again inside it, so concurrent misses
        // for one id hit the DAO only once. Every cache access is synchronized because
        // LinkedHashMap is not thread-safe. Ids missing from the DAO are not cached, so they are
        // looked up again next time.
        return synchronized(cache) { cache[plmnId] } ?: mutex.withLock {
            synchronized(cache) { cache[plmnId] } ?: dao.getOperator(plmnId)?.also { op->
                synchronized(cache) { cache[plmnId] = op }
            } ?: SimpleOperator(plmn.mcc, plmn.mnc)
        }
    }

    suspend fun getByIds(plmns: Collection<Plmn>) = dao.getOperators(plmns.map { plmn -> plmn.id })

    fun observeOperator(plmn: Plmn) = dao.observeOperator(plmn.id)

    fun observeOperators(plmns: Collection<Plmn>) = dao.observeOperators(plmns.map { plmn -> plmn.id })

    private fun MccMncJson.toOperator(): OperatorInfo {
        // Example: mcc 230 and mnc 1 give the id 230 * 100 + 1 = 23001.
        val plmnId = mcc * 100 + mnc
        return OperatorInfo(
            id = plmnId,
            mcc = mcc,
            mnc = mnc,
            iso = iso,
            name = network.takeIf { str -> !str.isNullOrBlank() },
            shortName = _shortNetwork.takeIf { str -> !str.isNullOrBlank() },
            color = try {
                // parseColor throws on malformed strings; catching it leaves color null instead of
                // aborting the whole update.
                _color?.let(Color::parseColor)
            } catch (e: Throwable) {
                null
            },
            nrGnbLength = nrGnbLength
        )
    }

    suspend fun update() {
        try {
            // Download
            val response = api.getOperators(operatorsEtag)
            // On a non-success response the table and ETag stay unchanged, but the finally block
            // still runs.
            if (!response.isSuccessful) {
                return
            }
            val payload = response.body()
                ?: return
            val etag = response.headers()["etag"]

            // Process
            val transformed = payload.map { jsonOperator -> jsonOperator.toOperator() }

            // Save
            dao.syncOperators(transformed)
            // Clearing under the same mutex that get holds while loading means no entry read
            // before the sync survives it.
            mutex.withLock {
                synchronized(cache) { cache.clear() }
            }

            // Update ETag
            operatorsEtag = etag
        } catch (e: Throwable) {
            e.printStackTrace()
            // The server can't be reached: an empty table takes the bundled list instead.
            if (dao.getOperatorIds().isEmpty()) {
                dao.syncOperators(readBundled().map { jsonOperator -> jsonOperator.toOperator() })
            }
        } finally {
            // Whatever the outcome, the networks of the stored list are the ones offered a database
            OperatorLists.remember(dao.getOperatorIds())
        }
    }

    /**
     * Reads the operators bundled as [R.raw.mcc_mnc_table], in the server's format.
     */
    private fun readBundled(): List<MccMncJson> =
        App.getContext().resources.openRawResource(R.raw.mcc_mnc_table).bufferedReader().use { reader ->
            Moshi.Builder().build()
                .adapter<List<MccMncJson>>(Types.newParameterizedType(List::class.java, MccMncJson::class.java))
                .fromJson(reader.readText())
                .orEmpty()
        }

    fun updateSilently() = scope.launch {
        update()
    }

    /**
     * LRU cache for operators.
     */
    private class OperatorCache : LinkedHashMap<Int, Operator>(50, 0.75f, true) {
        /**
         * With access order enabled, reads move an entry to the end, so exceeding 50 entries
         * evicts the least recently used operator.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Operator>?): Boolean {
            return size > 50
        }
    }

}
