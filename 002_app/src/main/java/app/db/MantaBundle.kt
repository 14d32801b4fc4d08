package app.db

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import geo.GeoPoint

/**
 * Bundle of mapped cell and all its measurements
 */
data class MantaBundle(
    @Embedded
    val cell: MantaE,
    @Relation(
        parentColumn = "id",
        entityColumn = "manta_id"
    )
    val measurements: List<MeasurementEntity>,
) : GeoPoint {

    /**
     * Average TA weighted by hits
     */
    @Ignore
    val weightedAverage = if (measurements.isEmpty()) 0f else measurements.sumOf { it.timingAdvance * it.hits }.toFloat() / measurements.sumOf { it.hits }

    /**
     * Integer division rounds the mean accuracy down. With no measurements it gives 0 instead of
     * dividing by zero.
     */
    @Ignore
    val averageOffset = if (measurements.isEmpty()) 0 else measurements.sumOf { it.accuracy } / measurements.size

    /**
     * Position comes from the embedded cell.
     */
    override fun getLatitude() = cell.latitude

    override fun getLongitude() = cell.longitude
}
