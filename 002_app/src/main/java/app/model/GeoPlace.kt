/*
 * Exposes a located cell as a CellMeasure. The text location serves as the label, the GPS point
 * gives the coordinates, and accuracy in meters is the measured value.
 */
package app.model

import cz.lorrolin.netmonster.model.CellMeasure
import cz.lorrolin.netmonster.model.Technology
import geo.GeoPoint

data class GeoPlace(
    val id: Long,
    val cid: Long,
    val area: Int?,
    val mcc: String?,
    val mnc: String?,
    val technology: Technology,
    val gps: GeoPoint,
    val accuracyMeters: Double,
    val textLocation: String,
    val source: LocationSource,
    val sectorGps: GeoPoint?
) : CellMeasure {
    override val label: String = textLocation
    override val latitude: Double = gps.latitude
    override val longitude: Double = gps.longitude
    override val value: Double = accuracyMeters
}
