package geo

import android.content.Context
import androidx.annotation.WorkerThread
import app.cursor.formatCoordinate
import java.io.IOException

/**
 * Human-readable addresses of positions, from the platform's geocoder.
 */
class Geocoder(context: Context) {

    private val geocoder = android.location.Geocoder(context)

    /**
     * The address lines of [gps] joined by ", ", or its coordinates when no geocoder backend or
     * address is available. Blocks on the lookup.
     */
    @WorkerThread
    @Suppress("DEPRECATION")
    fun reverse(gps: GeoPoint): String {
        val coordinates = "${gps.latitude.formatCoordinate()}, ${gps.longitude.formatCoordinate()}"
        if (!android.location.Geocoder.isPresent()) return coordinates
        return try {
            geocoder.getFromLocation(gps.latitude, gps.longitude, 1)
                ?.firstOrNull()
                ?.let { address -> (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) } }
                ?.takeIf { it.isNotBlank() }
                ?: coordinates
        } catch (e: IOException) {
            coordinates
        }
    }
}
