package app.importer

import android.content.ContentValues
import android.content.Context
import app.cursor.putDoubleOrNull
import app.cursor.putStringOrNull
import app.logging.Logger
import app.model.Plmn
import app.ui.settings.AppPreferences
import cell.CellInfoBase
import cell.ImportCell
import cell.SavedCell
import cell.db.CellDao2
import cell.db.CellSyncDao
import cell.db.readCell
import cell.io.CellImportParser
import cell.io.ImportJsonParser
import cell.io.ImportTextParser
import com.squareup.moshi.Moshi
import cz.lorrolin.netmonster.model.Technology
import export.model.ImportRequest
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.cell.db.CellTransaction

/**
 * Imports cells to database and links them with caught onces
 */
class CellImportRepository(
    /**
     * Base [Context]
     */
    private val context: Context,

    /**
     * Database where imported cells are saved
     */
    private val importedDao: CellSyncDao,

    /**
     * Database with caught cells
     */
    private val caughtDao: CellDao2,

    /**
     * Manager for accessing CellDao, needs to be closed after import is done
     */
    private val databaseManager: CellTransaction,

    moshi: Moshi
) {

    companion object {
        /**
         * Upper bound on how many parsed cells one onReady call receives, so at most one chunk is
         * held in memory before it is written.
         */
        const val CHUNK_SIZE = 10000
    }

    /**
     * All callbacks run on Dispatchers.Main. The amount in onProgress is the running total saved
     * so far, not the size of the last chunk.
     */
    interface ImportListener {
        fun onProgress(request: ImportRequest, amount: Int)

        fun onStart(request: ImportRequest)

        fun onFinish(request: ImportRequest, saved: Int, updated: Int)
    }

    /**
     * Import scope to unbind background jobs if needed
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Mutex to import only one data at a time
     */
    private val mutex = Mutex()

    val listeners = mutableListOf<ImportListener>()

    /**
     * List of available parsers
     */
    private val parsers = listOf<CellImportParser>(
        ImportJsonParser(moshi),
        ImportTextParser()
    )

    /**
     * Import data to database. Only single import is ran at once.
     */
    suspend fun importCells(request: ImportRequest): Unit = mutex.withLock {
        Logger.log("Starting import of $request", this)
        notifyStart(request)

        var isImported = false

        var saved = 0
        var updated = 0
        // This stamp goes to insertCells, serves as the cutoff for deleteStale, and starts the
        // timing logs.
        val startTimestamp = System.currentTimeMillis()
        val cellToImport = mutableListOf<ImportCell>()
        val cellKeys: MutableSet<Plmn> = mutableSetOf()

        // Get caught cell references
        val caughtCells = if (request.rewrite) {
            caughtDao.queryByPlmns(cellKeys)?.use { cursor ->
                val temp = mutableListOf<SavedCell>()

                if (cursor.moveToFirst()) {
                    do {
                        temp.add(caughtDao.fromCursor(cursor))
                    } while (cursor.moveToNext())
                }

                temp
            } ?: emptyList()
        } else {
            emptyList()
        }.groupBy { it.plmn }

        try {
        // Drop indexes while the data is added
        importedDao.dropIndexes()
        try {

        var parserReader: InputStream?
        for (parser in parsers) {
            // Each parser opens its own stream because an earlier parser may have consumed part of
            // it. A null stream skips that parser, and use closes each stream.
            parserReader = request.openInputStream(context) ?: continue
            parserReader.use {
                isImported = parser.parse(
                    stream = it,
                    feedback = { cells ->
                        // Save to database
                        val inserted = importedDao.insertCells(cells, startTimestamp)
                        Logger.log("Saving ${cells.size}, saved $inserted in database", this)

                        // Mark with caught ones
                        if (request.rewrite && caughtCells.isNotEmpty()) {
                            // Only imported cells whose location has caught cells and at least one
                            // matchesCell hit are kept for linking. All cells of the chunk are
                            // saved either way.
                            cellToImport.addAll(cells.filter {
                                val caught = caughtCells[it.plmn]
                                caught != null && caught.firstOrNull { caughtCell ->
                                    matchesCell(caughtCell, it)
                                } != null
                            })
                        }

                        // Save keys so we can delete data of this import in case we need to
                        cellKeys.addAll(cells.asSequence().mapNotNull { cell -> cell.plmn }.toHashSet())

                        // Sync count
                        saved += inserted
                        notifyProgress(request, saved)
                    },
                    chunkSize = CHUNK_SIZE
                )
            }

            // The first parser that reports success ends the loop, so later parsers never see the
            // input. If none succeeds, the steps below still run.
            if (isImported) {
                break
            }
        }

        // Delete old ones from database
        if (request.clearBeforeImport) {
            // Deletion is limited to networks collected from the parsed chunks, with
            // startTimestamp as the cutoff.
            val removed = importedDao.deleteByPlmnsBefore(cellKeys, startTimestamp)
            Logger.log("Deleted $removed entries after import", this)
        }

        if (request.rewrite) {
            // All caught cells loaded earlier are checked, but only against the imported cells
            // already matched by location.
            updated = updateExisting(caughtCells.values.flatten(), cellToImport)
        }

        val time = System.currentTimeMillis() - startTimestamp
        Logger.log("Import done, chunk size $CHUNK_SIZE, total time: $time ms", this)

        } finally {
        // Create indexes after all data was added
        importedDao.createIndexes()
        Logger.log("Indexes created, time: ${System.currentTimeMillis() - startTimestamp} ms", this)
        }

        notifyFinish(request, saved, updated)

        } finally {
        // Signal import is done and can be closed
        databaseManager.reset()
        }
    }

    /**
     * Asynchronously imports cells into the database
     */
    fun importAsync(request: ImportRequest): Job = scope.launch {
        // Runs on Dispatchers.Default under a SupervisorJob, so one failing import does not cancel
        // others. Concurrent calls wait on the mutex and run one at a time.
        importCells(request)
    }

    private suspend fun notifyFinish(request: ImportRequest, saved: Int, updated: Int) {
        withContext(Dispatchers.Main) {
            for (listener in listeners) {
                listener.onFinish(request, saved, updated)
            }
        }
    }

    private suspend fun notifyProgress(request: ImportRequest, amount: Int) {
        withContext(Dispatchers.Main) {
            for (listener in listeners) {
                listener.onProgress(request, amount)
            }
        }
    }

    private suspend fun notifyStart(request: ImportRequest) {
        withContext(Dispatchers.Main) {
            for (listener in listeners) {
                listener.onStart(request)
            }
        }
    }

    fun matchesCell(caughtCell: SavedCell, importedCell: CellInfoBase): Boolean {
        // Identifier equality is enough. A UMTS caught cell also matches when only the TAC is
        // equal, whatever its identifier.
        return caughtCell.cid == importedCell.cid2 || (caughtCell.technology == Technology.UMTS
            && caughtCell.tac == importedCell.tac)
    }

    private fun updateExisting(
        caughtCells: List<SavedCell>,
        importedCells: List<ImportCell>
    ): Int {
        val updated = caughtCells.mapNotNull { saved ->
            val filteredWithSameLocation = importedCells.filter {
                matchesCell(saved, it) && saved.plmn == it.plmn
            }

            // With one candidate it is taken as is. With several, exact cid, technology and area
            // wins, then cid and technology. Otherwise the caught cell is not updated.
            val match = if (filteredWithSameLocation.size == 1) {
                filteredWithSameLocation[0]
            } else if (filteredWithSameLocation.size > 1) {
                // Several candidates, prefer the one with same identifier, technology and area
                filteredWithSameLocation.firstOrNull {
                    it.cid == saved.cid && it.technology == saved.technology && it.area == saved.area
                }
                    ?: // Otherwise take the one with same identifier and technology
                    filteredWithSameLocation.firstOrNull {
                        it.cid == saved.cid && it.technology == saved.technology
                    }
            } else {
                null
            }

            // buildUpdateValues can still reject the pair by returning null, which mapNotNull
            // drops.
            match?.let { buildUpdateValues(saved, it) }
        }.toMap()

        // The returned count is what updateCells reports, which can be smaller than the map size.
        val success = caughtDao.updateBatch(updated)
        Logger.log("Attempting to update ${updated.size}, succeeded $success", this)
        return success
    }

    private fun buildUpdateValues(saved: SavedCell, imported: ImportCell): Pair<Long, ContentValues>? {
        // Area must be same or match technology (think about GSM and UMTS)
        val isValidTechnology = !(saved.technology != imported.technology && saved.area != imported.area)

        // On UMTS a zero value is taken as missing, such cells are linked when their TACs match
        val specialWorkaroundMatch = saved.technology == Technology.UMTS
            && saved.pci != null
            && saved.pci == 0L
            && imported.tac == saved.tac

        // If IDs and such don't match, do not link cells (only in strict mode)
        val isMatchingCells = !(
            AppPreferences.isStrictMode() && (
                saved.technology != imported.technology ||
                    saved.area != imported.area ||
                    saved.cid != imported.cid
                )
            )

        // The workaround match bypasses both the technology check and the strict-mode check.
        if ((isValidTechnology && isMatchingCells) || specialWorkaroundMatch) {
            // Caught cells read from the database are expected to carry an id. A null id throws
            // here.
            val id = saved.id!!

            return id to ContentValues().apply {
                put("imported_cid", imported.cid)
                put("caught_area", imported.area)
                put("imported_code", imported.code)
                put("imported_frequency", imported.frequency)
                putDoubleOrNull("longitude", imported.positions.local?.longitude)
                putDoubleOrNull("latitude", imported.positions.local?.latitude)
                putStringOrNull("location", imported.positions.local?.text)

                // Reset accuracy and clear original geolocation
                put("accuracy", 0.0)
                putNull("geolocation_lon")
                putNull("geolocation_lat")
                putNull("geolocation")
                putNull("geolocation_acc")
            }
        }

        return null
    }
}
