/*
 * Bundles an optional GPS point, its accuracy, and holders for position and recentering.
 */
package editmap

import app.model.StateHolder
import geo.GeoPoint

data class EditMapModel(
    val gps: GeoPoint?,
    val accuracy: Int,
    val initialPosition: StateHolder<GeoPoint>?,
    val recenterMap: StateHolder<Boolean>
)
