/*
 * Shows the map settings screen from an XML preference resource. On each resume it sets up the
 * centering and layer-type lists from their string arrays and the values currently held in
 * AppPreferences.
 */
package app.settings2

import android.os.Bundle
import android.view.View
import app.ui.settings.AppPreferences
import cz.lorrolin.netmonster.R
import presentation.applyWindowInsetsPadding

class MapSettingsFragment : SettingsBaseFragment() {

    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        addPreferencesFromResource(R.xml.preferences_map)
    }

    override fun getTitleRes(): Int {
        return R.string.drawer_map
    }

    override fun onResume() {
        super.onResume()

        // Done in onResume rather than onViewCreated so that the stored values are read again
        // whenever the screen comes back to the front.
        initListPreference(
            "map_layer_centering_",
            R.array.settings_map_centering_values,
            AppPreferences.getMapLayerCentering()
        )
        initListPreference(
            "map_layer_type_",
            R.array.settings_map_layer_values,
            AppPreferences.getMapLayerType()
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.applyWindowInsetsPadding(519)
    }
}
