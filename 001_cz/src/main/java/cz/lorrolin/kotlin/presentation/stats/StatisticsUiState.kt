package cz.lorrolin.kotlin.presentation.stats

import cz.lorrolin.kotlin.presentation.stats.model.StatsItem

/**
 * State to be rendered, contains transformed enriched items.
 */
data class StatisticsUiState(
        val data: List<StatsItem> = emptyList()
)
