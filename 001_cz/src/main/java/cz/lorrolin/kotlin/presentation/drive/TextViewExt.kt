/*
 * Sizes a TextView's text as a dimension resource multiplied by a ratio, in raw pixels.
 */
package cz.lorrolin.kotlin.presentation.drive

import android.util.TypedValue
import android.widget.TextView
import cz.lorrolin.netmonster.R

fun TextView.setSmallTextSize(ratio: Float) = setTextSizeScaled(
    context.resources.getDimensionPixelSize(R.dimen.text_size_small),
    ratio
)

fun TextView.setLargeTextSize(ratio: Float) = setTextSizeScaled(
    context.resources.getDimensionPixelSize(R.dimen.text_size_large),
    ratio
)

fun TextView.setTextSizeScaled(
    size: Int,
    ratio: Float
) {
    // Pixel units prevent the already density-scaled size from being scaled again. For example, 36
    // px with ratio 1.5 gives 54 px.
    setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        (size.toFloat() * ratio)
    )
}
