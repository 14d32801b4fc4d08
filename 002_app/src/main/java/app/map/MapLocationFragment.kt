/*
 * Shows the device's current GPS fix and the nearest BTS, reading both from a MapLocationViewModel
 * shared with the activity. onViewCreated subscribes two LiveData streams: bindLocation fills the
 * coordinates, altitude, accuracy, speed and bearing, and bindState toggles the BTS name and
 * navigation button. The binding exists only between onCreateView and onDestroyView, and the
 * observers follow the view lifecycle. A long press on the location text shares it through the
 * system chooser.
 */
package app.map

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.cursor.isNavigationAppAvailable
import app.cursor.navigationIntent
import app.toolbar.BaseFragment
import ui.binding.FragmentMapLocationBinding
import cz.lorrolin.netmonster.R
import geo.GeoPoint
import maplocation.MapLocationViewModel
import maplocation.isObsolete
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale

/**
 * Allows user to view his exact location on GPS detected by device
 */
class MapLocationFragment : BaseFragment() {

    private var _binding: FragmentMapLocationBinding? = null
    private val viewModel: MapLocationViewModel by activityViewModel()

    /**
     * Throws if read outside the view's lifetime, so it must only be used while _binding is set.
     */
    private val binding: FragmentMapLocationBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout =
        FragmentMapLocationBinding.inflate(inflater, container, false).let {
            _binding = it
            it.root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any later read through binding throws instead of touching
        // stale views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so the bind methods do not run against a cleared binding.
            viewModel.locationState.observe(viewLifecycleOwner, ::bindLocation)
            viewModel.btsState.observe(viewLifecycleOwner, ::bindState)

            location.setOnLongClickListener {
                shareLocation(this, it)
            }
        }
    }

    /**
     * Navigation is bound before the name because bindBtsName hides navigateToBts when the name is
     * null, overriding the visibility bindBtsNavigation set.
     */
    fun bindState(state: MapLocationViewModel.BtsState) = with(binding) {
        bindBtsNavigation(state.geoPoint)
        bindBtsName(state.name)
    }

    /**
     * Get views references and fill in data. Call this method once new location necessitates layout update
     */
    private fun bindLocation(state: MapLocationViewModel.LocationState?) = with(binding) {
        val na = getString(R.string.not_available)

        val location = state?.location
        val label = state?.label
        val locale = Locale.getDefault()

        if (location != null) {
            // With a label, the label is the main text and these coordinates go to the subline;
            // without one, the coordinates are the main text and the subline is hidden.
            val coords = String.format(locale, "%f° %f°", location.latitude, location.longitude)
            this@with.location.text = label ?: String.format(locale, "%f° %f°", location.latitude, location.longitude)

            sublocation.text = if (label != null) coords else null
            sublocation.isVisible = !sublocation.text.isNullOrEmpty()
            altitude.text = "${location.altitude.toInt()} m"
            accuracy.text = "${location.accuracy.toInt()} m"
            // Speed arrives in m/s and is converted to km/h, e.g. 10 m/s × 3.6 = 36 km/h; toInt
            // truncates, so 4.9 m/s shows 17 km/h.
            speed.text = "${(location.speed * 3.6).toInt()} km/h"
            bearing.run {
                // Pivoting at the centre makes the bearing arrow spin in place rather than around
                // its top-left corner.
                pivotX = width / 2f
                pivotY = height / 2f
                rotation = location.bearing
            }

            obsolete.isVisible = location.isObsolete
        } else {
            // Everything is not available
            this@with.location.text = na
            sublocation.isVisible = false
            altitude.text = na
            accuracy.text = na
            speed.text = na
            bts.text = na
        }
    }

    /**
     * Shares location text via system chooser
     */
    private fun shareLocation(binding: FragmentMapLocationBinding, view: View): Boolean {
        val intent = Intent(Intent.ACTION_SEND)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, binding.location.text.toString())
        startActivity(Intent.createChooser(intent, getString(R.string.share_title)))
        // Returning true consumes the long press so no ordinary click follows it.
        return true
    }

    private fun openBts(geoPoint: GeoPoint, view: View) {
        startActivity(navigationIntent(geoPoint.latitude, geoPoint.longitude))
    }

    private fun bindBtsName(name: String?) {
        with(binding) {
            btsImage.isVisible = name != null
            btsTitle.isVisible = name != null

            bts.isVisible = name != null
            bts.text = name

            if (name == null) {
                navigateToBts.isVisible = false
            }
        }
    }

    private fun bindBtsNavigation(geoPoint: GeoPoint?) {
        binding.navigateToBts.run {
            if (geoPoint != null) {
                // Even with a BTS position, the button only appears when a navigation app can
                // handle the intent.
                isVisible = isNavigationAppAvailable()
                setOnClickListener {
                    openBts(geoPoint, it)
                }
            } else {
                isVisible = false
                // Removing the listener drops the reference to the previous BTS position.
                setOnClickListener(null)
            }
        }
    }

    override fun allowsBackAnimation(): Boolean = false
}
