/*
 * Sets up the notification settings screen: the priority list, and a sound choice that goes
 * through the system ringtone picker. An empty stored URI stands for silent, and the default
 * notification URI is shown with a fixed label. The click on the sound entry starts the picker
 * with the current choice preselected, and onActivityResult stores the picked URI and updates the
 * summary. The priority summary maps the stored value to a label through a fixed offset of two.
 */
package cz.lorrolin.netmonster.fragment.settings;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.utils.Preferences;

public class SettingsNotificationFragment extends BaseSettingsFragment {

    /**
     * Request code that matches the picker's result in onActivityResult.
     */
    private final static int REQUEST_CODE_ALERT_RINGTONE = 1;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_notification);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updatePriorityPreference();
        updateNotificationSoundPreference();
    }

    private void updateNotificationSoundPreference() {
        Preference soundPreference = findPreference(Preferences.PREFS_NOTIFY_SOUND);
        String ringtone = Preferences.getRingtoneUri();

        // An empty URI string is the stored form of silent, as written in onActivityResult.
        if (ringtone.isEmpty()) {
            soundPreference.setSummary(getString(R.string.settings_notif_sound_silent));
        } else {
            Uri ringtoneUri = Uri.parse(ringtone);
            Ringtone sound = RingtoneManager.getRingtone(getContext(), ringtoneUri);
            // If the URI no longer resolves to a ringtone, the summary is left as it is.
            if (sound != null) {

                if (Settings.System.DEFAULT_NOTIFICATION_URI.equals(ringtoneUri) || (sound.getTitle(getContext()).equals("notification_sound"))) {
                    soundPreference.setSummary(getString(R.string.settings_notif_sound_default));
                } else {
                    soundPreference.setSummary(sound.getTitle(getContext()));
                }
            }
        }

        soundPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                final Intent ringtonePickerIntent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI);

                String ringtone = Preferences.getRingtoneUri();
                // Preselects the current choice: an empty string maps to the silent entry, any
                // other value to its parsed URI, and null to the system default.
                if (ringtone != null) {
                    if (ringtone.length() == 0) {
                        // null is passed as URI to simulate "Silent" option
                        ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri) null);
                    } else {
                        ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(ringtone));
                    }
                } else {
                    ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Settings.System.DEFAULT_NOTIFICATION_URI);
                }

                startActivityForResult(ringtonePickerIntent, REQUEST_CODE_ALERT_RINGTONE);
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // The result is handled only if the intent is present; a picker closed without one leaves
        // the setting unchanged.
        if (requestCode == REQUEST_CODE_ALERT_RINGTONE && intent != null) {
            Uri uri = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            Preference soundPreference = findPreference(Preferences.PREFS_NOTIFY_SOUND);

            // A null picked URI means silent, stored as an empty string, which is the form the
            // summary code and the picker preselection expect.
            if (uri != null) {
                Preferences.setRingtoneUri(uri.toString());
                Ringtone ringtone = RingtoneManager.getRingtone(getContext(), uri);
                if (Settings.System.DEFAULT_NOTIFICATION_URI.equals(uri)) {
                    soundPreference.setSummary(getString(R.string.settings_notif_sound_default));
                } else {
                    soundPreference.setSummary(ringtone.getTitle(getContext()));
                }

            } else {
                Preferences.setRingtoneUri("");
                soundPreference.setSummary(getString(R.string.settings_notif_sound_silent));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void updatePriorityPreference() {
        ListPreference priority = (ListPreference) findPreference("settings_notification_priority");
        final String[] priorities = getResources().getStringArray(R.array.settings_notif_priority_values);
        // Stored priorities are shifted by two to get an array index; for example, -2 maps to
        // priorities[0] and 0 maps to priorities[2].
        priority.setSummary(priorities[Preferences.getNotificationPriority() + 2]);
        priority.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The new value gets the same offset, so "1" shows priorities[3].
                priority.setSummary(priorities[Integer.valueOf(newValue.toString()) + 2]);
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
