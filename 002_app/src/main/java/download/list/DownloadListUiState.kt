/*
 * Holds the download list's state. active is true while loading from the server or a database
 * download runs; empty is true only when neither runs and there are no rules.
 */
package download.list

import app.download2.DownloadListItem

data class DownloadListUiState(
    val rules: List<DownloadListItem> = emptyList(),
    val expandedItemIndex: Int? = null,
    val loadingFromServer: Boolean = true,
    val databaseDownloading: Boolean = false
) {
    val active = loadingFromServer || databaseDownloading
    val empty = !active && rules.isEmpty()
}
