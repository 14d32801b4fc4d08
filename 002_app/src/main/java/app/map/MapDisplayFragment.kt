/*
 * Shows a Google map whose camera drives pin loading. Once the map is ready, it moves to the last
 * known location, and each time the camera stops it sends the view's centre and corner radius to
 * the shared view model. Published pins go to a cluster manager: a cluster tap selects its pins, a
 * map tap clears the selection, and the estimate for the selection is drawn over the map. Until
 * onMapReady, moveToMyLocation, the camera refresh and pin updates do nothing.
 */
package app.map

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import app.cursor.toLatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.clustering.ClusterManager
import cz.lorrolin.kotlin.manta.MantaRenderer
import geo.Gps
import map.model.Pin
import marker.PinClusterRenderer
import marker.PinDrawableGenerator
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.pow

/**
 * The map of [MapFragment]: moves to the user's position, hands the camera's area to [MapViewModel],
 * draws its pins clustered ([PinClusterRenderer]), selects the tapped ones and draws the Manta
 * estimate of the selection ([MantaRenderer]).
 */
class MapDisplayFragment : SupportMapFragment(), OnMapReadyCallback {

    /**
     * Scoped to the parent fragment, so this is the same view model instance that MapFragment
     * holds.
     */
    private val viewModel: MapViewModel by viewModel(ownerProducer = { requireParentFragment() })

    private var googleMap: GoogleMap? = null
    private var clusterManager: ClusterManager<Pin>? = null
    private lateinit var generator: PinDrawableGenerator

    /**
     * Built here because onAttach runs before onCreate asks for the map, so the generator exists
     * when onMapReady builds the renderer.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        generator = PinDrawableGenerator(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMapAsync(this)
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        val manager = ClusterManager<Pin>(requireContext(), map)
        manager.renderer = PinClusterRenderer(requireContext(), map, manager, generator)
        // Returning true consumes the tap, so the cluster manager's default click handling does
        // not run.
        manager.setOnClusterClickListener { viewModel.selectPins(it.items.toList()); true }
        clusterManager = manager
        val mantaRenderer = MantaRenderer(map)
        // The map keeps only one idle listener, so this one forwards to the cluster manager after
        // the projection is refreshed.
        map.setOnCameraIdleListener {
            refreshCameraState()
            manager.onCameraIdle()
        }
        map.setOnMapClickListener { viewModel.clearSelection() }
        viewModel.cellsLiveData.observe(this) { handleModel(it) }
        viewModel.mantaLiveData.observe(this) { mantaRenderer.render(it, requireContext()) }
        // Without a known location the camera stays where it is, but the view model still needs
        // its area.
        if (!moveToMyLocation()) {
            refreshCameraState()
        }
    }

    /**
     * Moves the camera to the user's last known position; false when there is none.
     */
    @SuppressLint("MissingPermission")
    fun moveToMyLocation(): Boolean {
        val map = googleMap ?: return false
        val location = try {
            requireContext().getSystemService(LocationManager::class.java)?.let {
                it.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: it.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }
        } catch (e: SecurityException) {
            null
        }
        location ?: return false
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(Gps(location.latitude, location.longitude).toLatLng(), 14f))
        return true
    }

    /**
     * The camera's centre and the distance to the view's corner at its zoom (256 px tiles).
     */
    private fun refreshCameraState() {
        val map = googleMap ?: return
        val camera = map.cameraPosition
        // At latitude 60 and zoom 14: 156543.03392 × 0.5 / 16384 ≈ 4.78 metres per pixel.
        val metresPerPixel = 156543.03392 * cos(Math.toRadians(camera.target.latitude)) / 2.0.pow(camera.zoom.toDouble())
        val view = view
        // A 1080 × 1920 view gives hypot(540, 960) ≈ 1101 px; before layout, or with a zero width,
        // 1000 px is used instead.
        val halfDiagonal = if (view != null && view.width > 0) hypot(view.width / 2.0, view.height / 2.0) else 1000.0
        viewModel.setProjection(Gps(camera.target.latitude, camera.target.longitude), metresPerPixel * halfDiagonal, true)
    }

    private fun handleModel(model: MapViewModel.Model) {
        val manager = clusterManager ?: return
        // All pins are replaced on every update, and cluster() must follow to redraw them.
        manager.clearItems()
        manager.addItems(model.inactive + model.active)
        manager.cluster()
    }
}
