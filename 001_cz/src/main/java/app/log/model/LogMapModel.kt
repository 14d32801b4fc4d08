package app.log.model

import android.graphics.Bitmap
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.netmonster.model.NetworkType

/**
 * Model for marking position in maps within log
 */
data class LogMapModel(
    val gps: GeoPoint,
    val accuracy: Int,
    val technology: NetworkType,
    val color: Int,
    val pinBitmap: Bitmap?
)
