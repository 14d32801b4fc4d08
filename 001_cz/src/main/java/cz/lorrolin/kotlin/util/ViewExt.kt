/*
 * Colour helpers for views. One helper composites the elevation overlay onto a background colour.
 * Another classifies colours as light or dark by relative luminance: linearize turns each 8-bit
 * sRGB channel into linear light, and the BT.709-weighted sum is compared with 0.199.
 */
package cz.lorrolin.kotlin.util

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import elevation.ElevationOverlay
import kotlin.math.pow

private fun linearize (color: Int): Double {
    val temp = (color / 255.0f).toDouble()
    // Channels at or below 0.03928 (about 10/255) use the linear segment, and the rest use the 2.4
    // power curve. For example, 128 becomes ≈0.216.
    if (temp <= 0.03928) {
        return temp / 12.92f
    } else {
        return ((temp + 0.055f) / 1.055f).pow(2.4)
    }
}

/**
 * Returns [backgroundColor] with the overlay for this view's elevation applied.
 */
fun View.withElevationOverlay(@ColorInt backgroundColor: Int = ContextCompat.getColor(context, R.color.cardBackground)): Int {
    // Uses the view's current elevation, so the result changes if the elevation changes later.
    return ElevationOverlay(context).compositeColor(backgroundColor, elevation)
}

fun View.setBackgroundColorWithElevation(@ColorInt backgroundColor: Int) {
    setBackgroundColor(withElevationOverlay(backgroundColor))
}

/**
 * Luma coefficients for BT.709.
 */
fun isLightColor (@ColorInt color: Int) : Boolean {
    // A mid grey of 128,128,128 gives luminance ≈0.216 > 0.199, so it counts as light.
    return 0.2126f * linearize(Color.red(color)) +
            0.7152f * linearize(Color.green(color)) +
            0.0722f * linearize(Color.blue(color)) > 0.199f
}

fun isDarkColor (@ColorInt color: Int) = !isLightColor(color)
