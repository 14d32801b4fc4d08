package app.model

import android.net.Uri

/**
 * Holds the request, the exported cell count, and a share Uri, which is null when there is none.
 */
data class ExportResult(
	/**
	 * Request that resulted in this task.
	 */
	val request: ExportRequest,

	/**
	 * Number of exported cells.
	 */
	val exportedCells: Int,

	/**
	 * Uri for sharing the exported data, if any
	 */
	val shareUri: Uri?
)
