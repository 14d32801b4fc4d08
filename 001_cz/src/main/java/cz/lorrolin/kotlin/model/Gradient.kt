/*
 * Picks a color for a value by blending within the first ColorRange that contains it;
 * updateBreakpoints can move the range bounds or switch blending off in favor of fallbackColor.
 */
package cz.lorrolin.kotlin.model

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * Takes in provided range of color intervals and computes color for provided value
 */
class Gradient(
    private var colors: List<ColorRange>,
    @ColorInt private val fallbackColor: Int
) {

    private var disabled = false

    @ColorInt fun colorAt(value: Double): Int =
            if (!disabled) {
                colors.firstOrNull { value in it.range }?.let {
                    val range = it.range.endInclusive - it.range.start
                    // For range 0.0..10.0 and value 2.5, p = 2.5 / 10 = 0.25, a quarter of the way
                    // from startColor to endColor.
                    val p = (value - it.range.start) / range
                    ColorUtils.blendARGB(it.startColor, it.endColor, p.toFloat())
                } ?: fallbackColor
            } else fallbackColor

    data class ColorRange(
        val range: ClosedFloatingPointRange<Double>,
        @ColorInt val startColor: Int,
        @ColorInt val endColor: Int
    ) {

        override fun toString(): String {
            return "Range(range=$range, start=$startColor, end=$endColor)"
        }
    }

    /**
     * Uses inclusive and ordered list of breakpoints as input
     */
    fun updateBreakpoints(newBreakpoints: List<Double>?) {
        if (newBreakpoints == null) {
            disabled = true
            return
        } else disabled = false

        // Bounds change only when there is one more breakpoint than ranges, e.g. four for three
        // ranges; otherwise only the disabled flag changes.
        if (colors.size + 1 == newBreakpoints.size) {
            colors = colors
                .mapIndexed { index, range ->
                    val newRange = newBreakpoints[index]..newBreakpoints[index + 1]
                    range.copy(
                        range = newRange
                    )
                }
        }
    }

}
