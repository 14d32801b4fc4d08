package app.log

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import cz.lorrolin.netmonster.model.Technology
import geo.GeoPoint

/**
 * Log record reduced to what is needed to show it on a map.
 */
data class LogMapModel(
    val gps: GeoPoint,
    val accuracy: Int,
    val technology: Technology,
    /** Color to be used on map */
    @ColorInt val color: Int,
    /** [Bitmap] of pin to be used on map */
    val pinBitmap: Bitmap?
)
