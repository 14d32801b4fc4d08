/*
 * Converts a map log record's GeoPoint into a Google Maps LatLng.
 */
package app.log

import com.google.android.gms.maps.model.LatLng

fun LogMapModel.toLatLng() = LatLng(gps.latitude, gps.longitude)
