/*
 * Shows one logged measurement on a Google map as a pin and, when its accuracy is positive, a
 * translucent circle of that radius with the camera fitted around it. onViewCreated hides the view
 * and asks for the map; onMapReady stores it, styles it for night or day, applies the location
 * already set, then fades the view in after 200 ms. Setting location later redraws through the
 * same applyLocation path, which waits for layout before touching the map. Clicking the map, a
 * polygon or the marker opens the position in an external map app when isMapAvailable() returns
 * true.
 */
package cz.lorrolin.kotlin.presentation.log.map

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.log.model.LogMapModel
import app.log.model.toLatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import cz.lorrolin.kotlin.presentation.map.marker.PinDrawableGenerator
import cz.lorrolin.kotlin.util.geoIntent
import cz.lorrolin.kotlin.util.isMapAvailable
import cz.lorrolin.kotlin.util.offset
import cz.lorrolin.kotlin.util.toLatLng as toLatLngFromGeo
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.utils.isNightMode
import kotlin.math.sqrt

/**
 * Fragment showing area where measurement was taken.
 *
 * Clicking the map, a polygon or the pin opens the location in an external map app.
 */
class LogDetailMapFragment : SupportMapFragment(), OnMapReadyCallback, MapSelectionHolder {

    /**
     * Null until onMapReady and again after onDestroyView; while null, applyLocation draws
     * nothing.
     */
    private var map: GoogleMap? = null
    /**
     * Kept so the next applyLocation can remove the old circle before drawing a new one.
     */
    private var circle: Circle? = null
    private var pin: Marker? = null

    private lateinit var pinGenerator: PinDrawableGenerator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pinGenerator = PinDrawableGenerator(context)
    }

    override fun onMapReady(map: GoogleMap) {
        // Stored before applyLocation so its deferred layout block finds the map.
        this.map = map

        with(map.uiSettings) {
            isZoomControlsEnabled = false
            isMapToolbarEnabled = false
        }

        // Set map style
        this.context?.also { context ->
            if (context.isNightMode()) {
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_night))
            } else {
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_normal))
            }
        }

        // Apply location
        applyLocation(location)

        // Show map
        // We set alpha = 0 in onViewCreated
        view?.also { viewV ->
            viewV.postDelayed({
                // Start slightly scaled up, then fade in while scaling back
                viewV.scaleX = 1.05f
                viewV.scaleY = 1.05f

                // The view was hidden in onViewCreated, so the map appears only after this fade
                // and scale settle to 1.
                viewV.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .start()
            }, 200)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the references here means a later location change only stores the value until a
        // new map is ready.
        map = null
        circle = null
        pin = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays invisible until the delayed animation in onMapReady.
        view.alpha = 0f
        getMapAsync(this)
    }

    private fun applyLocation(model: LogMapModel?) {
        // Without a view nothing is scheduled; the setter still stores the model, and onMapReady
        // applies it later.
        val view = view ?: return

        // Runs immediately if the view is laid out, otherwise after the next layout
        view.doOnLayout {

            // Remove old data
            map?.also { map ->
                // Redraw circle
                circle?.remove()
                circle = null

                // Redraw pin
                pin?.remove()
                pin = null

                // A null model leaves the map cleared, with no pin, circle or click listeners set.
                model?.also { model ->
                    pin = model.pinBitmapValue?.let { pinBitmap ->
                        map.addMarker(
                            MarkerOptions()
                                .position(model.toLatLng())
                                .icon(BitmapDescriptorFactory.fromBitmap(pinBitmap))
                                .anchor(0.5f, 1f) // bottom center
                        )
                    }

                    // Zero or negative accuracy skips the circle and zooms straight to the point
                    // at level 14.5.
                    if (model.accuracyValue > 0) {
                        // Fill keeps the color's RGB and forces alpha to 0x33, so 0xFF2196F3
                        // becomes 0x332196F3 (about 20% opaque) while the stroke stays fully
                        // opaque.
                        circle = map.addCircle(
                            CircleOptions()
                                .center(model.toLatLng())
                                .radius(model.accuracyValue.toDouble())
                                .fillColor((model.colorValue and 0x00ffffff) or 0x33000000)
                                .strokeColor(model.colorValue)
                                .clickable(false)
                                .strokeWidth(resources.getDimensionPixelSize(R.dimen.map_accuracy_stroke_width).toFloat())
                        )

                        // Show target area of circle, however leave padding so GoogleMap is not
                        // too much zoomed
                        val distance = model.accuracyValue * sqrt(2.0)
                        // Four points lie accuracy × √2 away at 0, 90, 180 and 270 degrees, so 100
                        // m accuracy gives points about 141 m out and the circle fits inside with
                        // margin despite zero padding.
                        val bounds = LatLngBounds.builder()
                            .include(offset(model.gpsValue, 0.0, distance).toLatLngFromGeo())
                            .include(offset(model.gpsValue, 90.0, distance).toLatLngFromGeo())
                            .include(offset(model.gpsValue, 180.0, distance).toLatLngFromGeo())
                            .include(offset(model.gpsValue, 270.0, distance).toLatLngFromGeo())
                            .build()

                        // A bounds update with padding needs a laid-out map, which is why this
                        // runs inside doOnLayout.
                        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
                    } else {
                        // No accuracy, zoom to the point
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(model.toLatLng(), 14.5f))
                    }


                    // Returns Unit explicitly so one body can serve the map, polygon and marker
                    // listeners.
                    val onMapClick = {
                        if (isMapAvailable()) {
                            val intent = geoIntent(model.gpsValue.latitude, model.gpsValue.longitude)
                            startActivity(intent)
                        }
                        Unit
                    }

                    map.setOnMapClickListener { onMapClick() }
                    map.setOnPolygonClickListener { onMapClick() }
                    // Returning true consumes the marker click, so the map's default marker
                    // handling does not run.
                    map.setOnMarkerClickListener { onMapClick(); true }
                }
            }
        }

    }

    /**
     * Set before the map exists, the value is only stored; onMapReady then applies it.
     */
    override var location: LogMapModel? = null
        set(value) {
            // The new value is passed in directly, so applying it before the field is assigned
            // still draws the new model.
            applyLocation(value)
            field = value
        }
}
