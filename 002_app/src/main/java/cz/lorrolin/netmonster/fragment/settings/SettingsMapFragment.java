/*
 * Sets up the map settings screen, where the centering and map-layer lists show the label for each
 * stored index through updateIntegerPreference.
 */
package cz.lorrolin.netmonster.fragment.settings;

import android.os.Bundle;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.utils.Preferences;

public class SettingsMapFragment extends BaseSettingsFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_map);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarSubtitle(R.string.drawer_map);
        // Runs in every onResume, so the summaries are reread from Preferences and the listeners
        // are set again each time the screen returns.
        updateIntegerPreference(
                Preferences.PREFS_MAP_CENTERING,
                R.array.settings_map_centering_values,
                Preferences.getCentering()
        );
        updateIntegerPreference(
                Preferences.PREFS_MAP_TYPE,
                R.array.settings_map_layer_values,
                Preferences.getMapType()
        );
    }
}
