/*
 * Exports stored cells to a file in the report directory in one of three text formats and reports
 * the outcome to registered listeners. export notifies listeners on the main thread, saves the
 * request's filter, format and sort order to preferences, then picks a file name and recreates the
 * file. It then streams cells from the DAO through a format serializer and resolves a content URI
 * for the result. exportAsync runs the same work on the repository's IO scope and returns its Job.
 * The saved properties keep no state of their own, since each reads and writes AppPreferences
 * directly.
 */
package cz.lorrolin.kotlin.repo.cell

import android.content.Context
import androidx.core.content.FileProvider
import app.model.ExportRequest
import app.model.ExportRequest.CellSortOrder
import app.model.ExportRequest.ExportFilter
import app.model.ExportRequest.ExportFormat
import app.model.ExportResult
import com.squareup.moshi.Moshi
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.repo.cell.io.CsvCellSerializer
import cz.lorrolin.kotlin.repo.cell.io.JsonCellSerializer
import cz.lorrolin.kotlin.repo.cell.io.PrefixedCellSerializer
import cz.lorrolin.kotlin.util.formatDateTime
import cz.lorrolin.kotlin.util.getReportDir
import cz.lorrolin.netmonster.utils.AppPreferences
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExportRepository(
    private val context: Context,
    private val caughtDao: CellDao2,
    private val moshi: Moshi
) {

    /**
     * With SupervisorJob, a failed export does not cancel the scope, so later exportAsync calls
     * still launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Each listener is called on Dispatchers.Main once when an export starts and once when it
     * finishes.
     */
    val listeners = mutableListOf<ExportListener>()

    var savedFilter: ExportFilter
        get() = AppPreferences.getExportFilter()
        set(v) = AppPreferences.setExportFilter(v)

    var savedFormat: ExportFormat
        get() = AppPreferences.getExportFormat()
        set(v) = AppPreferences.setExportFormat(v)

    var savedSortOrder: CellSortOrder
        get() = AppPreferences.getExportSortOrder()
        set(v) = AppPreferences.setExportSort(v)

    private suspend fun notifyStart(request: ExportRequest) {
        withContext(Dispatchers.Main) {
            listeners.forEach { it.onExportStarted(request) }
        }
    }

    private suspend fun notifyFinish(result: ExportResult) {
        withContext(Dispatchers.Main) {
            listeners.forEach { it.onExportFinished(result) }
        }
    }

    fun exportAsync(request: ExportRequest): Job {
        return scope.launch { export(request) }
    }

    suspend fun export(request: ExportRequest) {
        notifyStart(request)

        // These are stored before any file work, so they persist even if the export later throws;
        // the cell source below reads the sort order back through savedSortOrder.
        savedFilter = request.filter
        savedFormat = request.format
        savedSortOrder = request.sortOrder

        val fileName = request.fileName ?: run {
            // Every character outside letters, digits, dot and dash becomes "_", so "a b:c" gives
            // "a_b_c"; each non-overlapping "__" then collapses once, so "___" still leaves "__".
            val date = formatDateTime(Date()).replace("[^a-zA-Z0-9.-]".toRegex(), "_")
                .replace("__", "_")
            when(request.format) {
                ExportFormat.NTM -> "NTM_$date.ntm"
                ExportFormat.CLF -> "CLF_$date.clf"
                ExportFormat.JSON -> "JSON_$date.json"
            }
        }

        // Save to report dir
        val reportsDir = context.getReportDir()!!
        // An older file with the same name is removed so that createNewFile below can succeed.
        val file = File(reportsDir.absolutePath + "/$fileName").apply {
            if (exists()) {
                delete()
            }
        }

        // If the file cannot be created, nothing is written and the count is 0, but listeners
        // still receive a result.
        val exportedCount = if (file.createNewFile()) {
            // Determine what to store
            val serializerSource = when (request.filter) {
                ExportFilter.LOGGED -> caughtDao.getCellSequence(savedSortOrder)
                ExportFilter.CONFLICTED -> caughtDao.getCellSequenceFlow(savedSortOrder)
                ExportFilter.KNOWN -> caughtDao.getCellSequenceAsync(savedSortOrder)
            }

            // Determine how to store
            val serializer = when (request.format) {
                ExportFormat.CLF -> CsvCellSerializer()
                ExportFormat.NTM -> PrefixedCellSerializer()
                ExportFormat.JSON -> JsonCellSerializer(moshi)
            }

            var ext = 0

            file.writer().use { writer ->
                serializer.header?.also { writer.append(it) }

                // Separators go only before the second and later cells, so three cells produce two
                // next() calls.
                serializerSource.forEachIndexed { index, cell ->
                    // Separator between individual cells
                    if (index != 0) {
                        serializer.next()?.also { writer.append(it) }
                    }

                    val cellValue = serializer.formatCell(cell)
                    writer.append(cellValue)
                    ext++
                }

                serializer.footer?.also { writer.append(it) }
            }

            ext
        } else {
            0
        }

        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths, and the result then carries a null uri.
        val fileUri = try {
            FileProvider.getUriForFile(context, "cz.lorrolin.netmonster.fileprovider", file)
        } catch (e: IllegalArgumentException) {
            null
        }

        notifyFinish(
            ExportResult(
                request = request,
                count = exportedCount,
                uri = fileUri
            )
        )
    }

    interface ExportListener {
        fun onExportFinished(exportResult: ExportResult)
        fun onExportStarted(exportMatrix: ExportRequest)
    }

}
