package cz.lorrolin.kotlin.model.cell

import cz.lorrolin.kotlin.util.isValidLatitude
import cz.lorrolin.kotlin.util.isValidLongitude
import kotlin.math.roundToInt

/**
 * Practical Kotlin-DSL approach for building nullable properties.
 *
 * Registers all property values and provides method [build] to construct
 * an [Position].
 */
abstract class PositionBuilder(
    val source: CellOrigin
) {

    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Kept as Double here but stored in Position as a rounded Int.
     */
    var accuracy: Double? = null
    var text: String? = null

    /**
     * Invalid coordinates, blank text and non-positive accuracy are dropped.
     */
    fun build(): Position {
        // Each coordinate is checked on its own, so one can survive while the other is dropped,
        // leaving hasCoordinates false. Accuracy is rounded before the check: 0.4 becomes 0 and is
        // dropped, 0.6 becomes 1 and is kept.
        return Position(
            source = source,
            latitude = latitude.takeIf { isValidLatitude(it) },
            longitude = longitude.takeIf { isValidLongitude(it) },
            text = text.takeUnless { it.isNullOrBlank() },
            accuracy = accuracy?.roundToInt()?.takeIf { it > 0 },
        )
    }
}
