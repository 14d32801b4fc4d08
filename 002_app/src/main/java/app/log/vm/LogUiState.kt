package app.log.vm

import app.compose.LogItemConfig

/**
 * State used when dealing with displaying log itself
 */
data class LogUiState(
    val items: List<LogItem> = emptyList(),
    val config: LogItemConfig = LogItemConfig(),
    val ads: Boolean = false,
)
