/*
 * Holds one immutable snapshot of the download list screen, and the two flags below are derived
 * from the constructor fields.
 */
package cz.lorrolin.kotlin.presentation.database.list

import app.operator.DownloadListItem

data class DownloadListUiState(
        val rules: List<DownloadListItem> = emptyList(),
        val expandedItemIndex: Int? = null,
        val loadingFromServer: Boolean = true,
        val databaseDownloading: Boolean = false
) {

    val isBusy = loadingFromServer || databaseDownloading

    /**
     * The default state is busy, so the empty text stays hidden until loading ends.
     */
    val isEmptyState = !isBusy && rules.isEmpty()
}
