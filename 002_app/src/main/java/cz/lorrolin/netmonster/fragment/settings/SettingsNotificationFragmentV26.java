/*
 * Sets up the notification screen for API 26 and newer, where sound and priority belong to
 * notification channels managed by the system. Each of the three channel entries opens the system
 * settings page for its channel ID. The background-channel entry and the close-button entry are
 * shown only while the main notification switch is on. This state is read from Preferences at
 * setup and updated from each new switch value.
 */
package cz.lorrolin.netmonster.fragment.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.preference.Preference;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.utils.Preferences;

public class SettingsNotificationFragmentV26 extends BaseSettingsFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_notification_v26);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupItem(R.string.notification_channel_background_key, "Core-Background");
        setupItem(R.string.notification_channel_foreground_key, "Core-Foreground");
        setupItem(R.string.notification_channel_new_cell_key, "NewCells");
        setupInteractiveVisibility();
    }

    private void setupInteractiveVisibility() {
        final Preference notifPref = findPreference(getString(R.string.settings_notif_base_key));
        final Preference bgPref = findPreference(getString(R.string.notification_channel_background_key));
        final Preference closeButtonPRef = findPreference(getString(R.string.settings_notif_base_action_key));

        if (notifPref != null && bgPref != null) {
            notifPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Both entries are shown only for a Boolean true; any other value hides them.
                    bgPref.setVisible(newValue instanceof Boolean && (Boolean) newValue);
                    closeButtonPRef.setVisible(newValue instanceof Boolean && (Boolean) newValue);
                    return true;
                }
            });

            // Sets the initial visibility, since the listener above only reacts to later changes.
            bgPref.setVisible(Preferences.isNotificationEnabled());
            if (closeButtonPRef != null) {
                closeButtonPRef.setVisible(Preferences.isNotificationEnabled());
            }
        }
    }

    /**
     * The click opens the system page for this app's channel with the given ID, so each ID must
     * match a channel that the app creates.
     */
    private void setupItem(@StringRes int resId, String id) {
        Preference item = findPreference(getString(resId));
        item.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent myIntent;
                myIntent = new Intent(android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                myIntent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                myIntent.putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, id);
                startActivity(myIntent);
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarSubtitle(R.string.notification);
    }
}
