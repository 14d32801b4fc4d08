/*
 * Holds the export request, the number of cells exported and a nullable share Uri.
 */
package export.model

import android.net.Uri

data class ExportResult(
    val request: ExportRequest,
    val exportedCells: Int,
    val shareUri: Uri?,
)
