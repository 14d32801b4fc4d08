/*
 * Shared base for the preference screens. It lets subclasses set the hosting toolbar's subtitle,
 * and it wires a list preference so that its summary shows the label for an integer value.
 * updateIntegerPreference takes the stored index, shows that entry of a string array, and uses
 * each new value as an index into the same array.
 */
package cz.lorrolin.netmonster.fragment.settings;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import cz.lorrolin.netmonster.activity.base.BaseToolbarActivity;

public abstract class BaseSettingsFragment extends PreferenceFragmentCompat {

    protected void setToolbarSubtitle(@StringRes int subtitle) {
        // Does nothing when the host doesn't extend BaseToolbarActivity or when the fragment is
        // detached.
        if (getActivity() != null && getActivity() instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) getActivity()).setToolbarSubtitle(subtitle);
        }
    }

    protected void updateIntegerPreference(@NonNull String preferenceKey, @ArrayRes int stringsId, int selectedIndex) {
        ListPreference intPref = (ListPreference) findPreference(preferenceKey);
        final String[] values = getResources().getStringArray(stringsId);
        intPref.setSummary(values[selectedIndex]);
        intPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference selectedPref, Object newValue) {
                // The new value must be a decimal string within the array's bounds; for example
                // "1" shows values[1]. Returning true lets the preference store the value.
                selectedPref.setSummary(values[Integer.valueOf(newValue.toString())]);
                return true;
            }
        });
    }
}
