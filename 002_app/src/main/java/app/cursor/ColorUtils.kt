package app.cursor

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import cz.lorrolin.netmonster.R
import com.google.android.material.elevation.ElevationOverlayProvider
import kotlin.math.pow

/**
 * @return Color with elevation applied based on [android.view.View.getElevation]
 */
fun View.elevatedColor(@ColorInt color: Int = context.getColor(R.color.card_background)): Int {
    val overlay = ElevationOverlayProvider(context)
    return overlay.compositeOverlayIfNeeded(
        color,
        elevation
    )
}
/**
 * @return Approximately if color is light
 */
fun Int.isLight(): Boolean {
    // Luminance runs 0..1; mid gray 128 gives about 0.216, so it counts as light.
    return getLuminance(this) > 0.199f
}

/**
 * @return Approximately if color is dark
 * @see isLight
 */
fun Int.isDark(): Boolean {
    return !isLight()
}

/**
 * Convert sRGB channel value to its linear equivalent
 */
fun toLinear(color: Int): Double {
    val normalized = (color / 255f).toDouble()
    // sRGB-to-linear transfer as in the WCAG relative luminance formula; 0 maps to 0 and 255 to 1.
    return if (normalized <= 0.03928) {
        normalized / 12.92f
    } else {
        ((normalized + 0.055f) / 1.055f).pow(2.4)
    }
}

/**
 * Calculate perceived color brightness (relative luminance).
 */
@Suppress("MagicNumber")
private fun getLuminance(color: Int): Double {
    val r = toLinear(Color.red(color))
    val g = toLinear(Color.green(color))
    val b = toLinear(Color.blue(color))
    // The weights sum to 1, keeping the result in 0..1; alpha is ignored.
    return 0.2126f * r + 0.7152f * g + 0.0722f * b
}

/**
 * Applies background color with applied elevation based on [android.view.View.getElevation]
 */
fun View.setElevatedBackground(@ColorInt color: Int) {
    setBackgroundColor(elevatedColor(color))
}
