/*
 * Sets up the general settings screen: the SIM used for notifications and the unit for
 * timing-advance conversion. The SIM choice goes through PrimarySimDialog, which reports back
 * through onSimSelected so the summary can be refreshed. The TA list maps one stored value to the
 * first label and every other value to the second.
 */
package cz.lorrolin.netmonster.fragment.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.core.Processor;
import cz.lorrolin.netmonster.dialog.PrimarySimDialog;
import cz.lorrolin.netmonster.utils.Preferences;

public class SettingsGeneralFragment extends BaseSettingsFragment implements PrimarySimDialog.SimSelectionListener {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_general);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateSimPriority();
        updateTaConversionUnit();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarSubtitle(R.string.drawer_general);
    }

    /**
     * When there are one or fewer main cells, the choice is disabled and explained. Otherwise the
     * summary shows the stored SIM index plus one; for example, stored 0 is shown as 1.
     */
    private void updateSimPriority() {
        Preference simPriority = findPreference(Preferences.PREFS_NOTIFY_SIM);

        if (Processor.getInstance().getMainCells().size() <= 1) {
            simPriority.setEnabled(false);
            simPriority.setSummary(R.string.settings_notif_sim_disabled);
        } else {
            final int sim = Preferences.getPreferredSimForNotification();
            simPriority.setSummary(String.format(getString(R.string.settings_notif_sim_value), sim + 1));
            simPriority.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    PrimarySimDialog priority = new PrimarySimDialog();
                    // Targeting this fragment lets the dialog call onSimSelected here once a SIM
                    // is picked.
                    priority.setTargetFragment(SettingsGeneralFragment.this, 0);
                    priority.show(getFragmentManager(), "PrimarySimDialog");
                    return true;
                }
            });
        }
    }

    private void updateTaConversionUnit() {
        ListPreference priority = (ListPreference) findPreference(Preferences.PREFS_GENERAL_TA);
        final String[] priorities = getResources().getStringArray(R.array.settings_general_ta_values);
        // A stored value of 78 selects index 0, and anything else selects index 1. The value index
        // is set too, so the list opens on the matching entry.
        if (Preferences.getTaConversionUnit() == 78) {
            priority.setSummary(priorities[0]);
            priority.setValueIndex(0);
        } else {
            priority.setSummary(priorities[1]);
            priority.setValueIndex(1);
        }
        priority.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The same 78 test as above, applied to the newly picked value, keeps the summary
                // in step with the selection.
                if (Integer.valueOf(newValue.toString()) == 78) {
                    priority.setSummary(priorities[0]);
                } else {
                    priority.setSummary(priorities[1]);
                }
                return true;
            }
        });
    }

    @Override
    public void onSimSelected(int sim) {
        // Rebuilds the summary so that it shows the SIM just saved.
        updateSimPriority();
    }
}
