/*
 * Maps a number to a color by finding the first range that contains it and blending that range's
 * start and end colors linearly. Values outside every range, or any value after the stops are
 * cleared with null, get the default color.
 */
package app.model

import androidx.core.graphics.ColorUtils

class Gradient(
    colors: List<Range>,
    private val defaultColor: Int,
) {

    data class Range(
        val range: ClosedRange<Double>,
        val start: Int,
        val end: Int
    )

    private var stops = colors
    private var usesDefault = false

    fun colorFor(value: Double): Int {
        return if (usesDefault) {
            defaultColor
        } else {
            val firstMatching = stops.firstOrNull { value in it.range }
            if (firstMatching != null) {
                val range = firstMatching.range.endInclusive - firstMatching.range.start
                val num = value - firstMatching.range.start
                // For example, range 10..20 with value 15 gives percent 0.5, which is halfway
                // between the two colors.
                val percent = num / range
                ColorUtils.blendARGB(firstMatching.start, firstMatching.end, percent.toFloat())
            } else {
                defaultColor
            }
        }
    }

    fun setStops(newStops: List<Double>?) {
        if (newStops != null) {
            usesDefault = false
            // A list whose size is not the range count plus one is ignored, yet it still switches
            // off the default color.
            if (this.stops.size + 1 == newStops.size) {
                // Each range spans two neighbouring stops, colors stay as they were
                this.stops = stops.mapIndexed { index, stop ->
                    stop.copy(range = newStops[index]..newStops[index + 1])
                }
            }
        } else {
            usesDefault = true
        }
    }

}
