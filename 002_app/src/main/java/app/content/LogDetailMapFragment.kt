/*
 * Shows one log's position on a static Google map: a pin at the point and, when accuracy is
 * positive, a shaded accuracy circle with the camera fitted around it, or a fixed zoom otherwise.
 * The map is requested asynchronously; onMapReady stores it, disables interaction, styles it and
 * draws whatever log setHolder stored before the map arrived. Drawing waits for the view to be
 * laid out, because bounds-based camera moves need a measured map. Taps on the map or pin all run
 * one RedrawAction, which opens the log's coordinates in an external map app.
 */
package app.content

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import cz.lorrolin.netmonster.R
import app.cursor.isMapAppAvailable
import app.cursor.destinationPoint
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.cursor.geoIntent
import app.cursor.toLatLng
import app.log.LogMapModel
import app.log.toLatLng
import app.ui.settings.isNightMode
import kotlin.math.sqrt
import marker.PinDrawableGenerator

/**
 * Implements ContentHolder, so callers push a log in with setHolder and read it back with
 * getHolder.
 */
class LogDetailMapFragment : SupportMapFragment(), OnMapReadyCallback, ContentHolder {

    init {
        // Requests the map once per instance; onMapReady is the callback, and onViewCreated
        // repeats the request after the view is rebuilt.
        getMapAsync(this)
    }

    /**
     * Last log handed to setHolder; onMapReady redraws it and getHolder returns it, so it survives
     * a map that is not ready yet.
     */
    private var currentLog: LogMapModel? = null

    override fun setHolder(log: LogMapModel?) {
        // If the map or layout is not ready, this draws nothing now; onMapReady later draws
        // currentLog instead.
        drawLog(log)
        currentLog = log
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view stays invisible until Animator fades it in after the map is ready, hiding the
        // blank map during loading.
        view.alpha = 0f
        // onDestroyView cleared googleMap, and the request in init is not repeated automatically,
        // so a rebuilt view must ask for the map again.
        if (viewRecreated) {
            viewRecreated = false
            getMapAsync(this)
        }
    }

    /**
     * Set in onDestroyView and consumed in onViewCreated to trigger a fresh getMapAsync.
     */
    private var viewRecreated = false

    /**
     * Null before onMapReady and after onDestroyView; drawing is skipped while it is null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Overlay handles kept so the next draw can remove them; at most one circle and one marker
     * exist at a time.
     */
    private var circle: Circle? = null
    private var marker: Marker? = null

    private lateinit var markerIconFactory: PinDrawableGenerator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        markerIconFactory = PinDrawableGenerator(context)
    }

    /**
     * Does nothing when the fragment has no view. A null log clears the pin and circle but leaves
     * the previous click listeners in place. If layout is still pending, the same steps run once
     * on the next layout change.
     */
    fun drawLog(log: LogMapModel?) = view?.let { v ->
        if (v.isLaidOut && !v.isLayoutRequested) {
            googleMap?.let { map ->
                circle?.remove()
                circle = null
                marker?.remove()
                marker = null
                if (log != null) {
                    // No marker is added when the log has no pinBitmap; the anchor (0.5, 1) puts
                    // the bottom centre of the pin image on the position.
                    marker = log.pinBitmap?.let { bitmap ->
                        val txt = MarkerOptions().apply {
                            position(log.toLatLng())
                            icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            anchor(0.5F, 1F)
                        }
                        map.addMarker(txt)
                    }
                    if (log.accuracy > 0) {
                        circle = CircleOptions().apply {
                            center(log.toLatLng())
                            radius(log.accuracy.toDouble())
                            // Keeps the RGB of log.color and forces alpha to 0x33 (about 20%
                            // opacity); for example 0xFF2196F3 becomes 0x332196F3, while the
                            // stroke keeps the full colour.
                            fillColor((log.color and 0xFFFFFF) or 0x33000000)
                            strokeColor(log.color)
                            // A non-clickable circle does not fire CircleClickListener; taps on it
                            // reach the map click listener instead.
                            clickable(false)
                            strokeWidth(
                                resources.getDimensionPixelSize(R.dimen.map_stroke_width)
                                    .toFloat()
                            )
                        }.let {
                            map.addCircle(it)
                        }

                        // Zoom to circle
                        val hypotenuse = sqrt(2.0) * log.accuracy
                        // Points at accuracy·√2 towards bearings 0, 90, 180 and 270 give a box
                        // wider than the circle, so with zero padding the circle still has a
                        // margin. For accuracy 100 m the points lie about 141 m from the centre, a
                        // box about 283 m across around a 200 m circle.
                        LatLngBounds.Builder()
                            .include(
                                log.gps.destinationPoint(0.0, hypotenuse).toLatLng()
                            )
                            .include(
                                log.gps.destinationPoint(90.0, hypotenuse).toLatLng()
                            )
                            .include(
                                log.gps.destinationPoint(180.0, hypotenuse)
                                    .toLatLng()
                            )
                            .include(
                                log.gps.destinationPoint(270.0, hypotenuse)
                                    .toLatLng()
                            )
                            .build()
                            .let { bounds ->
                                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
                            }
                    } else {
                        // No accuracy, just zoom in a bit
                        map.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                log.toLatLng(),
                                14.5f
                            )
                        )
                    }

                    // One action is shared by all three listeners, and the listeners are replaced
                    // on each draw, so a tap always opens the most recently drawn log.
                    RedrawAction(log).let { action ->
                        map.setOnMapClickListener(MapClickListener(action))
                        map.setOnCircleClickListener(CircleClickListener(action))
                        map.setOnMarkerClickListener(MarkerClickListener(action))
                    }

                }
            }
        } else {
            // Views are not laid out yet, wait for a while
            v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so this listener draws exactly once; it uses the log captured
                    // when drawLog was called, not currentLog at layout time.
                    v.removeOnLayoutChangeListener(this)
                    // Same steps as the laid-out branch above; any change to drawing must be made
                    // in both places.
                    googleMap?.let { map ->
                        circle?.remove()
                        circle = null
                        marker?.remove()
                        marker = null
                        if (log != null) {
                            marker = log.pinBitmap?.let { bitmap ->
                                val txt = MarkerOptions().apply {
                                    position(log.toLatLng())
                                    icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                    anchor(0.5F, 1F)
                                }
                                map.addMarker(txt)
                            }
                            if (log.accuracy > 0) {
                                circle = CircleOptions().apply {
                                    center(log.toLatLng())
                                    radius(log.accuracy.toDouble())
                                    fillColor((log.color and 0xFFFFFF) or 0x33000000)
                                    strokeColor(log.color)
                                    clickable(false)
                                    strokeWidth(
                                        resources.getDimensionPixelSize(R.dimen.map_stroke_width)
                                            .toFloat()
                                    )
                                }.let {
                                    map.addCircle(it)
                                }

                                // Zoom to circle
                                val hypotenuse = sqrt(2.0) * log.accuracy
                                LatLngBounds.Builder()
                                    .include(
                                        log.gps.destinationPoint(0.0, hypotenuse).toLatLng()
                                    )
                                    .include(
                                        log.gps.destinationPoint(90.0, hypotenuse).toLatLng()
                                    )
                                    .include(
                                        log.gps.destinationPoint(180.0, hypotenuse)
                                            .toLatLng()
                                    )
                                    .include(
                                        log.gps.destinationPoint(270.0, hypotenuse)
                                            .toLatLng()
                                    )
                                    .build()
                                    .let { bounds ->
                                        map.moveCamera(
                                            CameraUpdateFactory.newLatLngBounds(
                                                bounds,
                                                0
                                            )
                                        )
                                    }
                            } else {
                                // No accuracy, just zoom in a bit
                                map.moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        log.toLatLng(),
                                        14.5f
                                    )
                                )
                            }

                            RedrawAction(log).let { action ->
                                map.setOnMapClickListener(MapClickListener(action))
                                map.setOnCircleClickListener(CircleClickListener(action))
                                map.setOnMarkerClickListener(MarkerClickListener(action))
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The map and its overlays belong to the destroyed view, so the references are dropped and
     * viewRecreated makes onViewCreated request a new map.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        googleMap = null
        circle = null
        marker = null
        viewRecreated = true
    }

    override fun getHolder(): LogMapModel? {
        return currentLog
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // The map is display-only: no panning, zooming or tilting, and no toolbar, so the camera
        // stays where drawLog put it.
        map.uiSettings.setAllGesturesEnabled(false)
        map.uiSettings.isMapToolbarEnabled = false
        // With no context the default map style is kept; otherwise the raw style follows the app's
        // night-mode setting.
        context?.let {
            if (it.isNightMode()) {
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, R.raw.map_dark))
            } else {
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, R.raw.map_light))
            }
        }
        // Draws a log that setHolder stored while googleMap was still null.
        drawLog(currentLog)

        // Animate
        view?.let { v ->
            v.postDelayed(Animator(v), 200L)
        }
    }

    /**
     * Starts the view at 105% scale and animates alpha from 0 (set in onViewCreated) to 1 while
     * shrinking to 100%, posted 200 ms after the map is ready.
     */
    class Animator(
        private val view: View
    ) : Runnable {

        override fun run() {
            view.let {
                it.scaleX = 1.05F
                it.scaleY = 1.05F
                it.animate()
                    .alpha(1f)
                    .scaleX(1F)
                    .scaleY(1F)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .start()
            }
        }

    }

    class MapClickListener(
        private val action: () -> Unit
    ) : GoogleMap.OnMapClickListener {
        override fun onMapClick(latLng: LatLng) {
            action()
        }
    }

    class CircleClickListener(
        private val action: () -> Unit
    ) : GoogleMap.OnCircleClickListener {
        override fun onCircleClick(circle: Circle) {
            action()
        }
    }

    class MarkerClickListener(
        private val action: () -> Unit
    ) : GoogleMap.OnMarkerClickListener {
        /**
         * Returning true consumes the tap, so the map's default marker handling does not run
         * alongside the action.
         */
        override fun onMarkerClick(marker: Marker): Boolean {
            action()
            return true
        }
    }

    /**
     * Inner so it can call the fragment's startActivity. It holds its own log, so later setHolder
     * calls do not change what an existing listener opens.
     */
    inner class RedrawAction(
        private val log: LogMapModel
    ) : () -> Unit {

        override fun invoke() {
            // The geo intent is started only when isMapAppAvailable is true.
            if (isMapAppAvailable()) {
                startActivity(geoIntent(log.gps.latitude, log.gps.longitude))
            }
        }

    }

}
