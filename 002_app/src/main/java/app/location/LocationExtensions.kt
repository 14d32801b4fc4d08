package app.location

import android.location.Location
import geo.UserLocation

/**
 * Float accuracy is widened to Double; time is UTC milliseconds.
 */
fun Location.toLocationData(): UserLocation = UserLocation(
    latitude = this.latitude,
    longitude = this.longitude,
    accuracy = this.accuracy.toDouble(),
    timestamp = this.time,
)
