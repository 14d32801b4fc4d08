/*
 * Models the rows of a signal list as a sealed type, so a when over DisplayItem can cover both
 * Header rows, with operator and location text, and Chart rows, with a min–max range, optional
 * keypoints and signal samples.
 */
package app.signal

import android.text.SpannedString
import app.model.Sign
import cz.lorrolin.netmonster.model.Technology

/**
 * Positions to be displayed in the list
 */
sealed class DisplayItem {

    data class Header(
        val operatorName: String,
        val technology: String,
        val title: SpannedString?,
        val location: SpannedString?
    ) : DisplayItem()

    data class Chart(
        val min: Double,
        val max: Double,
        val keypoints: List<Double>?,
        val items: Collection<SignalValue>,

        // indicator
        val value: String?,

        val technology: Technology,
        val type: SignalIndicator.SignalType,
        val sign: Sign,
        val subscription: Int
    ) : DisplayItem()

}
