/*
 * Writes database cells to a timestamped file in the database directory in one of three text
 * formats, then reports the outcome to registered listeners. export saves the request's filter,
 * format and sort to AppPreferences, queries matching cells through the DAO in the chosen order,
 * streams them through a format-specific CellSerializer, and tries to build a FileProvider URI for
 * sharing. Listeners get onExportStarted before any work and onExportFinished at the end, both on
 * the main thread. exportAsync runs the same path on a background scope.
 */
package app.importer

import android.content.Context
import androidx.core.content.FileProvider
import app.cursor.formatDateTime
import app.cursor.dbDir
import app.ui.settings.AppPreferences
import cell.db.CellDao2
import cell.io.CellKeySerializer
import cell.io.CellPrefixSerializer
import cell.io.CellSerializer
import cell.io.JsonCellSerializer
import com.squareup.moshi.Moshi
import export.model.ExportRequest
import export.model.ExportResult
import export.model.ExportRequest.FilterType
import export.model.ExportRequest.FormatType
import export.model.ExportRequest.SortType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repo.LogRepository
import java.io.File
import java.util.Date

/**
 * The context supplies dbDir and the FileProvider lookup, the DAO supplies the cells, and Moshi is
 * handed to the JSON serializer.
 */
class ExportRepository(
    val context  : Context,
    val caughtDao: CellDao2,
    val moshi    : Moshi,
) {

    /**
     * In one export, onExportStarted comes first and onExportFinished comes once the file step and
     * URI lookup have completed.
     */
    interface ExportListener {
        /**
         * Called on main thread
         */
        fun onExportStarted(request: ExportRequest)

        /**
         * Called on main thread
         */
        fun onExportFinished(result: ExportResult)
    }

    /**
     * Iterated on the main thread by notifyStart and notifyFinish.
     */
    val listeners: MutableList<ExportListener> = ArrayList()
    /**
     * SupervisorJob keeps one failed export from cancelling the scope, so later exportAsync calls
     * can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Exports cells from database to specified format and writes result into output stream
     */
    suspend fun export(request: ExportRequest) {
        notifyStart(request)

        // Saving the choices first matters for sort, because the query below reads the sort back
        // from AppPreferences rather than from the request.
        setExportFilter(request.filter)
        setExportFormat(request.format)
        setExportSortOrder(request.sort)

        // Every character other than a letter, digit, dot or dash becomes an underscore, then each
        // double underscore collapses once; for example "a: b" becomes "a__b" and then "a_b".
        val format    = Date().formatDateTime().replace(Regex("[^a-zA-Z0-9.-]"), "_").replace("__", "_")
        // An explicit fileName wins; otherwise the prefix and extension follow the format.
        val fileName  = request.fileName  ?: when (request.format) {
            FormatType.CLF  -> "CLF_${format}.clf"
            FormatType.NTM  -> "NTM_${format}.ntm"
            FormatType.JSON -> "JSON_${format}.json"
        }
        // Throws if dbDir is null.
        val file      = File(context.dbDir!!.absolutePath + "/" + fileName)

        // Deleting a file with the same name lets createNewFile succeed, so reusing a name
        // overwrites the earlier export.
        if (file.exists()) {
            file.delete()
        }

        var exported = 0

        // When the file cannot be created nothing is written, listeners still get a result
        if (file.createNewFile()) {
            val sort  = getExportSortOrder2()
            // CELL_ID sorts by ci ascending; any other sort gives newest date first.
            val order = if (sort == SortType.CELL_ID) "ci ASC" else "date DESC"
            // LOGGED passes no selection, while KNOWN and CONFLICTED narrow the query with
            // selections taken from LogRepository.
            val cells = when (request.filter) {
                FilterType.LOGGED     -> caughtDao.queryCells(null, null, null, order)
                FilterType.KNOWN      -> caughtDao.queryCells(null, LogRepository.getLocationSelection(), null, order)
                FilterType.CONFLICTED -> caughtDao.queryCells(null, LogRepository.getImportedSelection(), null, order)
            }

            val serializer: CellSerializer = when (request.format) {
                FormatType.CLF -> CellKeySerializer()
                FormatType.NTM -> CellPrefixSerializer()
                FormatType.JSON -> JsonCellSerializer(moshi)
            }

            // Write serialized cells into the file and count them
            file.outputStream().writer().use { os ->
                serializer.begin()
                    ?.let {
                        os.append(it)
                    }

                // next() is written only between cells, so three cells give begin, c1, next, c2,
                // next, c3, end with no trailing separator; a null begin or end adds nothing.
                cells
                    .forEachIndexed { i, c ->
                        if (i != 0) {
                            os.append(serializer.next())
                        }

                        os.append(serializer.serialize(c))
                        exported++
                    }

                serializer.end()?.let {
                    os.append(it)
                }
            }
        }

        val uri = try {
            FileProvider.getUriForFile(context, "com.example.netmonster.fileprovider", file)
        } catch (e: IllegalArgumentException) {
            // Sharing URI is optional, export still finishes without it
            null
        }
        notifyFinish(
            ExportResult(
                request,
                exported,

                uri
            )
        )
    }

    /**
     * Performs export in background thread
     */
    fun exportAsync(request: ExportRequest) = scope.launch {
        // Runs on Dispatchers.Default; export itself switches to the main thread for listener
        // calls.
        export(request)
    }

    /**
     * These read the stored choices, which each export overwrites with its request's values.
     */
    fun getExportSortOrder2(): SortType = AppPreferences.getExportSort()
    fun getExportFilter2(): FilterType = AppPreferences.getExportFilter()
    fun getExportFormat2(): FormatType = AppPreferences.getExportFormat()

    /**
     * Notifies listeners on main thread
     */
    private suspend fun notifyFinish(result: ExportResult) = withContext(Dispatchers.Main) {
        for (l in listeners) {
            l.onExportFinished(result)
        }
    }

    fun setExportFormat(value: FormatType) {
        AppPreferences.setExportFormat(value)
    }

    fun setExportSortOrder(value: SortType) {
        AppPreferences.setExportSort(value)
    }

    fun setExportFilter(value: FilterType) {
        AppPreferences.setExportFilter(value)
    }

    /**
     * Notifies listeners on main thread
     */
    private suspend fun notifyStart(request: ExportRequest) = withContext(Dispatchers.Main) {
        for (l in listeners) {
            l.onExportStarted(request)
        }
    }
}
