/*
 * Immutable snapshot of the display items to render, empty until the first update.
 */
package statistics

import app.signal.DisplayItem

data class StatisticsUiState(
    val data: List<DisplayItem> = emptyList())
