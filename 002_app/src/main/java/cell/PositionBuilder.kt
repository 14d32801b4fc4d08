/*
 * Collects raw position fields as mutable properties; build() turns invalid ones into null.
 */
package cell

import app.cursor.isValidLatitude
import app.cursor.isValidLongitude
import kotlin.math.roundToInt

abstract class PositionBuilder(val source: PositionSource) {

    var latitude: Double? = null
    var longitude: Double? = null
    var location: String? = null
    var accuracy: Double? = null

    /**
     * For example, accuracy 0.4 rounds to 0 and becomes null, while 2.6 becomes 3.
     */
    fun build() = Position(
        source,
        location?.takeIf { it.isNotBlank() },
        latitude.takeIf { it.isValidLatitude() },
        longitude.takeIf { it.isValidLongitude() },
        accuracy?.roundToInt()?.takeIf { it > 0 },
    )

}
