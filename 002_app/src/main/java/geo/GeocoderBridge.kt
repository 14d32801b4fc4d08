/*
 * Turns coordinates into text with the platform Geocoder: a place name, a comma-joined address
 * stripped of postal code and country, or that address with an accuracy suffix. Each lookup reads
 * only the first result. Address formatting falls back to coordinates cut to four decimals when no
 * geocoder exists, nothing is found or I/O fails.
 */
package geo

import android.content.Context
import android.location.Geocoder
import androidx.annotation.WorkerThread
import java.io.IOException

class GeocoderBridge(val context: Context) {

    private val geocoder = Geocoder(context)

    /**
     * Returns the first of locality, sub-locality and sub-admin area that is set. Returns null if
     * there is no geocoder, no result or an I/O failure.
     */
    fun findLocality(gps: GeoPoint): String? {
        if (!Geocoder.isPresent()) return null

        return try {
            geocoder
                .getFromLocation(gps.latitude, gps.longitude, 1)
                ?.getOrNull(0)
                ?.let {
                    it.locality ?: it.subLocality ?: it.subAdminArea
                }
        } catch (e: IOException) {
            // Geocoder I/O failure, no locality available
            null
        }
    }

    /**
     * getFromLocation blocks on I/O, so this must run on a worker thread.
     */
    @WorkerThread
    fun formatAddress(gps: GeoPoint): String {
        if (!Geocoder.isPresent()) return gps.formatCoordinates()

        return try {
            geocoder
                .getFromLocation(gps.latitude, gps.longitude, 1)
                ?.getOrNull(0)
                ?.let { address ->
                    (0..address.maxAddressLineIndex)
                        .joinToString(", ") { address.getAddressLine(it) }
                        .let {

                            // Both are removed from each part as plain substrings, so "000 00
                            // Example City" becomes "Example City". A part that held only the
                            // country turns blank and is dropped.
                            val postalCode = address.postalCode.orEmpty()
                            val country = address.countryName.orEmpty()

                            // We usually don't care about postal code or country
                            // Without this cleanup we'd display something like
                            //      "Example Street 1, 000 00, Example City, Example Region, Example Country, 000 00"
                            it.split(", ")
                                .map { part ->
                                    part.replace(postalCode, "")
                                        .replace(country, "")
                                        .trim()
                                }
                                .filter { part -> part.isNotBlank() }
                                .joinToString(", ")
                        }
                }
        } catch (e: IOException) {
            // Geocoder I/O failure, coordinates are used instead
            null
        } ?: gps.formatCoordinates()
    }

    /**
     * Accuracy is cut to whole metres, so 12.7 gives " (± 12 m)". Any value below 1 adds no
     * suffix.
     */
    fun formatWithAccuracy(gps: GeoPoint, accuracy: Number): String {
        return if (accuracy.toInt() > 0) {
            formatAddress(gps) + " (± ${accuracy.toInt()} m)"
        } else {
            formatAddress(gps)
        }
    }

    /**
     * Coordinates truncated to 4 decimal places
     */
    fun GeoPoint.formatCoordinates(): String =
        "${(this.latitude * 10000).toInt() / 10000.0} ${(this.longitude * 10000).toInt() / 10000.0}"

}
