/*
 * Immutable screen state whose isBusy stays true while a server load or data processing runs;
 * processing starts true.
 */
package app.dashboard

import cz.lorrolin.kotlin.api.model.DatabaseEntry

data class DownloadEditUiState(
    val serverLoading: Boolean = false,
    val error: Boolean = false,
    val data: List<DatabaseEntry> = emptyList(),
    val processingData: Boolean = true
) {

    val isBusy: Boolean
        get() = serverLoading || processingData

}
