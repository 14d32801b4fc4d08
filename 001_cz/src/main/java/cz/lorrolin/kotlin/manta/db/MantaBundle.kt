package cz.lorrolin.kotlin.manta.db

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import cz.lorrolin.kotlin.geo.GeoPoint

/**
 * @property measurements Collection of measurements (for correctness each [MantaMeasurement]
 *  should be associated with [cell]). Collection might be empty if [cell] has
 *  no associated [MantaMeasurement].
 */
data class MantaBundle(
    @Embedded val cell: MantaE,

    @Relation(
        parentColumn = "id",
        entityColumn = "manta_id"
    )
    val measurements: List<MantaMeasurement>
) : GeoPoint {

    /**
     * Centroid latitude. See [cell]
     */
    @Ignore
    override val latitude = cell.latitude

    /**
     * Centroid longitude. See [cell]
     */
    @Ignore
    override val longitude = cell.longitude

    /**
     * Average of the measured values weighted by their hits, 0.0 when there are no measurements.
     *
     * Note that this property does not take into account uncertainty (see [averageLevel])
     */
    @Ignore
    val weightedAverage = if (measurements.isEmpty()) {
        0.0
    } else {
        // Example: ta 2 with 3 hits and ta 4 with 1 hit gives (6 + 4) / 4 = 2.5. If every hit
        // count is 0, the result is NaN.
        measurements.sumOf { it.ta * it.hits } / measurements.sumOf { it.hits }.toDouble()
    }

    /**
     * Average accuracy of the measurements, 0 when there are no measurements.
     */
    @Ignore
    val averageLevel = if (measurements.isEmpty()) {
        0
    } else {
        measurements.sumOf { it.accuracy } / measurements.size
    }

}
