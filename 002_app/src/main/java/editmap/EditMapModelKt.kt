/*
 * Converts the model's GPS point to a Maps LatLng, or returns null without one.
 */
package editmap

import com.google.android.gms.maps.model.LatLng

fun EditMapModel.toLatLng(): LatLng? = gps?.let { LatLng(it.latitude, it.longitude) }
