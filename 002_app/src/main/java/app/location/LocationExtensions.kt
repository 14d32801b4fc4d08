/*
 * Converts an Android Location to UserLocation, widening accuracy from Float to Double.
 */
package app.location

import android.location.Location
import geo.UserLocation

fun Location.toLocationData(): UserLocation = UserLocation(
    this.latitude,
    this.longitude,
    this.accuracy.toDouble(),
    this.time,
)
