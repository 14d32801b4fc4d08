/*
 * Converts the model's GPS point to a Maps LatLng, or returns null when there is none.
 */
package app.editmap

import com.google.android.gms.maps.model.LatLng

fun EditMapModel.toLatLng() = gps?.let { LatLng(it.latitude, it.longitude) }
