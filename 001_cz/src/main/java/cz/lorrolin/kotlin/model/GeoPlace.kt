/*
 * Holds one cell's location record, cell identity plus GPS point, accuracy, text label and source,
 * and exposes it as a CellPosition.
 */
package cz.lorrolin.kotlin.model

import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.netmonster.model.CellPosition
import cz.lorrolin.netmonster.model.NetworkType

data class GeoPlace(
    val id: Long,
    val cid: Long,
    val area: Int?,
    val mcc: String?,
    val mnc: String?,
    val technology: NetworkType,

    val gps: GeoPoint,
    val accuracyMeters: Double,
    val textLocation: String,
    val source: LocationSource,
    val sectorGps: GeoPoint?
) : CellPosition {

    /**
     * These overrides are read once at construction, so they keep the values gps and textLocation
     * had then.
     */
    override val label: String = textLocation
    override val accuracy: Double = accuracyMeters
    override val latitude: Double = gps.latitude
    override val longitude: Double = gps.longitude
}
