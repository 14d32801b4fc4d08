/*
 * Keeps the editor's page, Manta view state, map padding, nearby selection and layer type in
 * fields. Each value is drawn only once the map exists. The set methods for these values store the
 * value and then apply it, and the draw steps return early while the map is missing. onMapReady
 * replays all of them, so values set before the map loaded still appear. Camera moves started by a
 * gesture are reported when the camera settles, and a marker tap reports that marker's position as
 * the new selection.
 */
package editor

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import cz.lorrolin.kotlin.manta.MantaRenderer
import app.cursor.toLatLng
import app.cursor.fromLatLng
import app.edit.MantaUiState
import app.edit.PageEditor
import app.edit.PageEventCallback
import app.nearby.CellOrigin
import app.nearby.FindNearbyCells
import app.ui.settings.AppPreferences
import cz.lorrolin.netmonster.utils.toSlotNumber
import editmap.EditMapModel
import editmap.MapBounds
import editmap.toLatLng
import geo.GeoPoint

/**
 * Map of the location editor: the edited position with its accuracy circle, Manta's measurements
 * and estimate, and the nearby positions. Camera moves made by the user are reported to the hosting
 * [PageEventCallback].
 */
class EditMapFragment : SupportMapFragment(), OnMapReadyCallback, PageEditor {

    /**
     * The map is requested as soon as the fragment is built. onMapReady may arrive later, so each
     * drawing step checks that the map is present.
     */
    init {
        getMapAsync(this)
    }

    private var googleMap: GoogleMap? = null
    private var page: EditMapModel? = null
    private var pageView = MantaUiState()
    private var bounds = MapBounds()
    private var selection = FindNearbyCells.Result(emptyList(), CellOrigin.LOGGED)
    /**
     * The saved layer preference, converted by toSlotNumber. setZoom replaces it later, and
     * onMapReady applies whichever value is current.
     */
    private var mapType = AppPreferences.getMapLayerTypeCellPick().toSlotNumber()

    private var circle: Circle? = null
    private var renderer: MantaRenderer? = null
    private val nearbyMarkers = mutableListOf<Marker>()

    private val callback: PageEventCallback?
        get() = activity as? PageEventCallback

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        renderer = MantaRenderer(map)
        map.mapType = mapType
        map.uiSettings.isMapToolbarEnabled = false
        // Only gesture-driven moves are reported. The idle listener is set when the gesture starts
        // and clears itself on its first call, so each gesture reports once, and camera moves from
        // setMapFocus or drawPage report nothing.
        map.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                map.setOnCameraIdleListener {
                    map.setOnCameraIdleListener(null)
                    callback?.onPageChanged(map.cameraPosition.target.fromLatLng())
                }
            }
        }
        // Returning true consumes the tap, so the map's default marker handling does not run.
        // Markers added by drawSelection carry no title, so they report an empty name.
        map.setOnMarkerClickListener { marker ->
            val position = marker.position.fromLatLng()
            callback?.onSelectionChanged(FindNearbyCells.Cell(position, marker.title ?: ""))
            true
        }
        applyBounds()
        drawPage()
        drawPageView()
        drawSelection()
    }

    /**
     * There is one page when the model has a GPS position. There is none when it lacks one or when
     * no page is set.
     */
    override fun getPageCount(): Int = if (page?.gps != null) 1 else 0

    override fun getPage(): EditMapModel? = page

    override fun setPage(newPage: EditMapModel?) {
        page = newPage
        drawPage()
    }

    override fun getPageView(): MantaUiState = pageView

    override fun setPageView(newView: MantaUiState) {
        pageView = newView
        drawPageView()
    }

    override fun getBounds(): MapBounds = bounds

    override fun setBounds(newBounds: MapBounds) {
        bounds = newBounds
        applyBounds()
    }

    override fun setMapFocus(newFocus: GeoPoint) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(newFocus.toLatLng(), FOCUS_ZOOM))
    }

    override fun getSelection(): FindNearbyCells.Result = selection

    override fun setSelection(newSelection: FindNearbyCells.Result) {
        selection = newSelection
        drawSelection()
    }

    /**
     * Sets the map's layer type (one of GoogleMap.MAP_TYPE_*).
     */
    override fun setZoom(newZoom: Int) {
        mapType = newZoom
        googleMap?.mapType = newZoom
    }

    private fun applyBounds() {
        googleMap?.setPadding(0, bounds.top, 0, bounds.bottom)
    }

    private fun drawPage() {
        val map = googleMap ?: return
        val model = page ?: return
        // The old circle is removed first, so each redraw leaves at most one circle.
        circle?.remove()
        circle = null
        val position = model.toLatLng()
        if (position != null) {
            // The radius is in metres and never below MIN_RADIUS. For example, a reported accuracy
            // of 4 draws a 10 m circle, while 50 draws a 50 m circle.
            circle = map.addCircle(
                CircleOptions()
                    .center(position)
                    .radius(model.accuracy.coerceAtLeast(MIN_RADIUS).toDouble())
                    .strokeWidth(2f)
            )
        }
        model.initialPosition?.observe { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it.toLatLng(), FOCUS_ZOOM)) }
        // Recentering goes to the position computed in this pass, and only when the model has one.
        model.recenterMap.observe { recenter ->
            if (recenter && position != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, FOCUS_ZOOM))
            }
        }
    }

    private fun drawPageView() {
        renderer?.render(pageView, requireContext())
    }

    private fun drawSelection() {
        val map = googleMap ?: return
        // All markers of the previous selection are removed before the new ones are added, so
        // nearbyMarkers holds only the current selection.
        nearbyMarkers.forEach { it.remove() }
        nearbyMarkers.clear()
        // Green marks logged cells and orange marks imported ones.
        val hue = when (selection.origin) {
            CellOrigin.LOGGED -> BitmapDescriptorFactory.HUE_GREEN
            CellOrigin.IMPORTED -> BitmapDescriptorFactory.HUE_ORANGE
        }
        // addMarker can return null. Such cells get no marker and are left out of nearbyMarkers.
        selection.cells.mapNotNullTo(nearbyMarkers) { point ->
            map.addMarker(MarkerOptions().position(point.toLatLng()).icon(BitmapDescriptorFactory.defaultMarker(hue)))
        }
    }

    private companion object {
        /**
         * The same zoom is used for the initial position, for setMapFocus and for recentering.
         */
        const val FOCUS_ZOOM = 15f
        const val MIN_RADIUS = 10
    }
}
