/*
 * Sets up the log settings screen, where the summary of the operator-name option shows the label
 * for the stored choice and follows later changes.
 */
package cz.lorrolin.netmonster.fragment.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.utils.Preferences;

public class SettingsLogFragment extends BaseSettingsFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_log);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateOperatorPreference();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarSubtitle(R.string.drawer_log);
    }

    private void updateOperatorPreference() {
        ListPreference priority = (ListPreference) findPreference(Preferences.PREFS_LOG_OPERATOR);
        final String[] priorities = getResources().getStringArray(R.array.settings_log_operator_values);
        // The stored setting is used directly as an index into the values array, so it must lie
        // within the array's bounds.
        priority.setSummary(priorities[Preferences.getLogOperatorNameShow()]);
        priority.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The new value is parsed from its string form; for example "2" shows
                // priorities[2].
                priority.setSummary(priorities[Integer.valueOf(newValue.toString())]);
                return true;
            }
        });
    }
}
