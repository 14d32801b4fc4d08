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
import com.google.android.gms.maps.model.Marker
import geo.Gps
import map.model.ShownPin
import map.model.createMarkerOptions
import marker.PinDrawableGenerator
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.pow

/**
 * The map of [MapFragment]: moves to the user's position, hands the camera's area to [MapViewModel]
 * and draws its pins, titled by [ShownPin.getDisplayTitle].
 */
class MapDisplayFragment : SupportMapFragment(), OnMapReadyCallback {

    private val viewModel: MapViewModel by viewModel(ownerProducer = { requireParentFragment() })

    private var googleMap: GoogleMap? = null
    private val markers = ArrayList<Marker>()
    private lateinit var generator: PinDrawableGenerator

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
        map.setOnCameraIdleListener { refreshCameraState() }
        viewModel.cellsLiveData.observe(this) { handleModel(it) }
        val location = try {
            requireContext().getSystemService(LocationManager::class.java)?.let {
                it.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: it.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }
        } catch (e: SecurityException) {
            null
        }
        if (location != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(Gps(location.latitude, location.longitude).toLatLng(), 14f))
        } else {
            refreshCameraState()
        }
    }

    /**
     * The camera's centre and the distance to the view's corner at its zoom (256 px tiles).
     */
    private fun refreshCameraState() {
        val map = googleMap ?: return
        val camera = map.cameraPosition
        val metresPerPixel = 156543.03392 * cos(Math.toRadians(camera.target.latitude)) / 2.0.pow(camera.zoom.toDouble())
        val view = view
        val halfDiagonal = if (view != null && view.width > 0) hypot(view.width / 2.0, view.height / 2.0) else 1000.0
        viewModel.setProjection(Gps(camera.target.latitude, camera.target.longitude), metresPerPixel * halfDiagonal, true)
    }

    private fun handleModel(model: MapViewModel.Model) {
        val map = googleMap ?: return
        markers.forEach { it.remove() }
        markers.clear()
        (model.inactive + model.active).forEach { pin ->
            pin.createMarkerOptions(generator, pin.color)
                .title(ShownPin(pin).getDisplayTitle(requireContext()))
                .let { map.addMarker(it) }
                ?.let { markers.add(it) }
        }
    }
}
