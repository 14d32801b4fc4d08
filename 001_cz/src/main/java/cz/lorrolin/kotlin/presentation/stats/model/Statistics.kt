package cz.lorrolin.kotlin.presentation.stats.model

/**
 * Model holding all data required for statistics
 */
data class Statistics(
    val subscription: Int,
    val operatorName: String,
    val technology: String,
    val indicators: List<ChartTypes>
)
