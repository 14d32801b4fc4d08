/*
 * Imports cells read from a request's stream into the import table in chunks, then optionally
 * deletes stale imported rows and patches previously caught cells with matching imported data.
 * importAsync launches import on a background scope, and a mutex keeps runs from overlapping. Each
 * import loads caught cells grouped by cell model when updates are enabled, then tries the
 * importers in order until one consumes the stream. Each chunk is written through importedDao,
 * filtered for cells matching caught ones, and reported to listeners on the main thread. Deletion,
 * the update of caught rows through updateImported and buildUpdate, cache clearing, the finish
 * notification and reopening the databases then follow in that order.
 */
package cz.lorrolin.kotlin.repo.cell

import android.content.ContentValues
import android.content.Context
import app.model.ImportRequest
import com.squareup.moshi.Moshi
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.db.cell.CellSyncDao
import cz.lorrolin.kotlin.db.manager.CellManager
import cz.lorrolin.kotlin.model.Network2
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.ImportCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.repo.cell.io.CellStreamImporter
import cz.lorrolin.kotlin.repo.cell.io.JsonCellImporter
import cz.lorrolin.kotlin.repo.cell.io.RawCellImporter
import cz.lorrolin.kotlin.util.log.debug
import cz.lorrolin.kotlin.util.putDoubleOrNull
import cz.lorrolin.kotlin.util.putStringOrNull
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Imports cells from an external source
 * and writes them into [CellSyncDao]
 */
class ImportRepository(
    private val context: Context,
    private val importedDao: CellSyncDao,
    private val caughtDao: CellDao2,
    private val databaseManager: CellManager,
    moshi: Moshi
) {

    companion object {
        /**
         * Number of cells handed to each chunk callback, so it sets how often rows are written and
         * progress is reported.
         */
        const val CHUNK_SIZE = 10000
    }

    /**
     * The SupervisorJob keeps one failed import from cancelling the scope, so later importAsync
     * calls can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Serialises import calls: a second request suspends until the running one has finished,
     * including its notifications.
     */
    private val mutex = Mutex()

    /**
     * Plain mutable list that the notify helpers iterate on the main thread.
     */
    val listeners = mutableListOf<ImportListener>()
    /**
     * Order matters: the JSON importer gets the stream before the raw one.
     */
    private val importers = listOf(
        JsonCellImporter(moshi),
        RawCellImporter()
    )

    /**
     * Imports requested data using the first [CellStreamImporter] able to read it
     * Only one import is allowed at a time and done on a background thread
     */
    fun importAsync(request: ImportRequest): Job = scope.launch {
        import(request)
    }

    suspend fun import(request: ImportRequest) = mutex.withLock {
        debug("Starting import of $request", this)
        notifyStart(request)
        val timeStart = System.currentTimeMillis()
        val updateCellIds = mutableSetOf<PlmnCode>()
        // With updates enabled, every caught cell the cursor yields is collected, and rows
        // fromCursor cannot map are dropped. A null cursor or disabled updates give an empty list.
        val updates = (if (request.isUpdateEnabled()) {
            caughtDao.getCellsCursor(updateCellIds)?.use { cursor ->
                mutableListOf<SavedCell>().apply {
                    if (cursor.moveToFirst()) {
                        do {
                            caughtDao.fromCursor(cursor)?.let { entry ->
                                add(entry)
                            }
                        } while (cursor.moveToNext())
                    }
                }
            }
        } else null) ?: emptyList()
        // Grouping by cellModel means each chunk compares a cell only with saved cells of the same
        // model.
        val groupedUpdates = updates.groupBy { cellModel -> cellModel.cellModel }

        val updatedEntries = mutableListOf<ImportCell>()
        var total = 0

        importedDao.refresh()
        for (importer in importers) {
            // A null stream skips that importer. Each importer opens its own stream because use
            // closes the previous one.
            val stream = request.openStream(context) ?: continue
            if (
                stream.use { instream ->
                    importer.readCells(instream, CHUNK_SIZE) { cells ->
                        val imported = importedDao.updateCells(cells, timeStart)
                        debug("Saving ${cells.size}, saved $imported in database", this)
                        // Candidates accumulate across all chunks: a cell is kept when any saved
                        // cell of the same model passes matchesCell.
                        if (request.isUpdateEnabled() && groupedUpdates.isNotEmpty()) {
                            updatedEntries += cells.filter { cell ->
                                groupedUpdates[cell.cellModel]?.any { saved ->
                                    matchesCell(saved, cell)
                                } ?: false
                            }
                        }
                        // Keeps the Network2 of each cell for which Network2.of returns non-null,
                        // as input for the delete step.
                        updateCellIds += cells.asSequence().mapNotNull { Network2.of(it.sectorCode, it.areaCode) }.toHashSet()
                        // total counts the rows the DAO reports, not the cells read; a 10000-cell
                        // chunk with 9990 saved adds 9990.
                        total += imported
                        notifyProgress(request, total)
                    }
                }
            ) {
                // Importer consumed the stream successfully, remaining importers are skipped
                break
            }
        }

        if (request.isDeleteEnabled()) {
            // Receives the networks seen in this import together with the run's timestamp.
            val deleted = importedDao.updateSimIds(updateCellIds, timeStart)
            debug("Deleted $deleted entries after import", this)
        }
        val updated = if (request.isUpdateEnabled()) {
            // Flattens all saved cells back into one list so each can be paired with the
            // accumulated candidates.
            updateImported(groupedUpdates.values.flatten(), updatedEntries)
        } else 0
        debug("Import done, chunk size $CHUNK_SIZE, total time: ${System.currentTimeMillis() - timeStart} ms", this)

        importedDao.clearCache()
        debug("Indexes created, time: ${System.currentTimeMillis() - timeStart} ms", this)

        notifyFinish(request, total, updated)
        // Return other databases to open state
        databaseManager.open()
    }

    private suspend inline fun notifyStart(request: ImportRequest) = withContext(Dispatchers.Main) {
        listeners.forEach { it.onImportStart(request) }
    }

    private suspend inline fun notifyProgress(request: ImportRequest, progress: Int) = withContext(Dispatchers.Main) {
        listeners.forEach { it.onImportProgress(request, progress) }
    }

    private suspend inline fun notifyFinish(request: ImportRequest, totalProgress: Int, totalAffectedByUpdate: Int) = withContext(Dispatchers.Main) {
        listeners.forEach { it.onImportFinish(request, totalProgress, totalAffectedByUpdate) }
    }

    /**
     * Matches on equal cid, or, for a UMTS saved cell, on equal tertiaryId even when the cids
     * differ.
     */
    private fun matchesCell(t: SavedCell, c: AbstractCell): Boolean {
        return t.cidValue == c.cidValue || (t.technology == NetworkType.UMTS && t.tertiaryId == c.tertiaryId)
    }

    /**
     * @return number of affected rows in internal DB
     */
    private fun updateImported(list: List<SavedCell>, updatedEntries: List<ImportCell>): Int {
        // Candidates must also share cellModel. One candidate goes straight to buildUpdate. With
        // several, the first with the same cid, technology and area wins, otherwise the first with
        // the same cid and technology. No candidate, or a null from buildUpdate, drops the saved
        // cell. If two pairs share an id, toMap keeps the later one.
        val updates = list.mapNotNull { t ->
            val imported = updatedEntries.filter { c -> matchesCell(t, c) && t.cellModel == c.cellModel }
            when {
                // Single matching imported record
                imported.size == 1 -> {
                    val j = imported[0]
                    buildUpdate(t, j)
                }
                // Multiple matching imported records => find best one to pick
                imported.size > 1 -> {
                    // First - try same cid & technology & area as the best one and fallback to same but area mismatch
                    (imported.find { j -> j.cidValue == t.cidValue && j.technology == t.technology && j.area == t.area }
                        ?: imported.find { j -> j.cidValue == t.cidValue && j.technology == t.technology })?.let { j ->
                            buildUpdate(t, j)
                        }
                }
                else -> null
            }
        }.toMap()

        // The return value is the number of rows the DAO reports as changed.
        val updated = caughtDao.updateAll(updates)
        debug("Attempting to update ${updates.size}, succeeded $updated", this)
        return updated
    }

    /**
     * @param t [SavedCell]
     * @param j [ImportCell]
     */
    private fun buildUpdate(t: SavedCell, j: ImportCell): Pair<Long, ContentValues>? {
        // Either technology or area agreeing is enough here.
        val technologyAreaMatches = t.technology == j.technology || t.area == j.area
        val cellMatches = t.technology == j.technology && t.area == j.area && t.cidValue == j.cidValue
        val umtsMatches = t.technology == NetworkType.UMTS && t.secondaryId == 0L && j.tertiaryId == t.tertiaryId

        // In non-strict mode, a saved LTE cell and an imported LTE cell in a different area with a
        // different cid still pass. Strict mode needs technology, area and cid all equal. The UMTS
        // case with secondaryId 0 and the same tertiaryId passes regardless of the preference.
        return if ((technologyAreaMatches && (!AppPreferences.isStrictMode || cellMatches)) || umtsMatches) {
            // Throws if the saved cell has no id. The id becomes the key of the update map.
            t.id!! to ContentValues().apply {
                put("imported_cid", j.cidValue)
                put("caught_area", j.area)
                put("imported_code", j.codeValue)
                put("imported_frequency", j.frequency)
                putDoubleOrNull("longitude", j.details.location?.longitudeValue)
                putDoubleOrNull("latitude", j.details.location?.latitudeValue)
                putStringOrNull("location", j.details.location?.textValue)
                // Imported positions are written with accuracy 0.0.
                put("accuracy", 0.0)

                // Reset cached geolocation values
                putNull("geolocation_lon")
                putNull("geolocation_lat")
                putNull("geolocation")
                putNull("geolocation_acc")
            }
        } else null
    }

    /**
     * Listener allowing you to track import. This listener is called on main thread!
     */
    interface ImportListener {

        /**
         * Called when import starts
         */
        fun onImportStart(request: ImportRequest)

        /**
         * Called when import saves [mergedProgress] entries to database
         */
        fun onImportProgress(request: ImportRequest, mergedProgress: Int)

        /**
         * Called when import is done and finished successfully
         */
        fun onImportFinish(request: ImportRequest, totalProgress: Int, totalAffectedByUpdate: Int)

    }

}
