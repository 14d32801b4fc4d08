/*
 * Map editing state: an optional GPS point, an accuracy value, and two Event-wrapped values.
 */
package app.editmap

import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.model.Event

data class EditMapModel(
    val gps: GeoPoint?,
    val accuracy: Int,
    val initialPosition: Event<GeoPoint>?,
    val recenterMap: Event<Boolean>
)
