/*
 * Copies an Android Location's coordinates, accuracy and fix time into a UserLocation.
 */
package cz.lorrolin.kotlin.location

import android.location.Location
import cz.lorrolin.kotlin.geo.UserLocation

internal fun Location.toLocationFix() = UserLocation(latitude, longitude, accuracy, time)
