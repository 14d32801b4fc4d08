package app.signal

import android.text.SpannedString

/**
 * Metrics per SIM
 */
data class Statistics(
    val subscription: Int,
    val operatorName: String,
    val technology: String,
    val title: SpannedString?,
    val location: SpannedString?,
    val indicators: List<SignalIndicator>
)
