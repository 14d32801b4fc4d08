package cz.lorrolin.kotlin.presentation.database.detail

import cz.lorrolin.kotlin.api.model.DatabaseEntry

/**
 * Immutable screen state. serverLoading is private and only shows through isBusy. A default
 * instance is busy because processingData starts true.
 */
data class DownloadEditUiState(
    /**
     * True if loading data from server
     */
    private val serverLoading: Boolean = false,

    /**
     * True if an error occurred
     */
    val error: Boolean = false,

    /**
     * Database entries
     */
    val data: List<DatabaseEntry> = emptyList(),

    /**
     * True if actively processing [data]
     */
    val processingData: Boolean = true
) {

    /**
     * UI is busy
     */
    val isBusy
        get() = serverLoading || processingData
}
