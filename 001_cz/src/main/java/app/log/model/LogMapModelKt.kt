/*
 * Converts a LogMapModel's GeoPoint into a Google Maps LatLng with the same latitude and
 * longitude.
 */
package app.log.model

import com.google.android.gms.maps.model.LatLng

internal fun LogMapModel.toLatLng() = LatLng(gps.latitude, gps.longitude)
