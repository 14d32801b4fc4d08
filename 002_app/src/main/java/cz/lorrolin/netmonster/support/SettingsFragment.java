/*
 * Builds the settings screen from a preference resource and shows the installed version name as
 * the summary of the version entry. Three list preferences get an initial summary from their
 * current entry and a change listener. Each listener stores the new value itself, maps the numeric
 * value to a label from a string array, sets that label as the summary and returns false. The
 * developer entry opens a web page when clicked. Both new-API checkboxes are disabled below API
 * 18.
 */
package cz.lorrolin.netmonster.support;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import cz.lorrolin.netmonster.R;

import org.androidannotations.annotations.EFragment;

/**
 * Responsible for setting layout
 */
@EFragment(R.layout.settings_list)
public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Loads the preference hierarchy; each findPreference lookup below depends on this running
        // first, or it would find nothing.
        addPreferencesFromResource( R.xml.settings );

        // Grab app version
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = packageInfo.versionName;
            Preference customPref = findPreference( "appVersion" );
            customPref.setSummary( version );
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the trace is printed and the version entry keeps
            // whatever summary the resource gives it.
            e.printStackTrace();
        }

        // Set proper value when user enters fragment
        final ListPreference displace = (ListPreference) findPreference("displayTurnOff");
        // getEntry is null when the stored value matches no entry, for example before the user has
        // chosen one, so the first wake-lock label is shown as the default.
        if ( displace.getEntry() == null )
            displace.setSummary( getResources().getStringArray( R.array.wakeLockList )[ 0 ] );
        else
            displace.setSummary( displace.getEntry().toString() );

        displace.setOnPreferenceChangeListener( new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange( Preference preference, Object newValue ) {
                // The value is stored here and the listener returns false, so the framework does
                // not store it a second time; the summary is then chosen from the numeric value.
                displace.setValue( newValue.toString() );
                String summary;
                String[] array = getResources().getStringArray(R.array.wakeLockList);

                // For example "6" shows the second label, "10" the third, and any other number,
                // such as "0", the first.
                switch ( Integer.parseInt( newValue.toString() ) ) {
                    case 6:
                        summary = array[ 1 ];
                        break;
                    case 10:
                        summary = array[ 2 ];
                        break;
                    default:
                        summary = array[ 0 ];
                }
                preference.setSummary( summary );
                return false;
            }
        });

        final ListPreference driveLock = (ListPreference) findPreference("driveLock");
        // Uses the same default and the same value-to-label mapping as the display preference
        // above, with the same label array.
        if (driveLock.getEntry() == null)
            driveLock.setSummary( getResources().getStringArray( R.array.wakeLockList )[ 0 ] );
        else
            driveLock.setSummary( driveLock.getEntry().toString() );

        driveLock.setOnPreferenceChangeListener( new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange( Preference preference, Object newValue ) {
                driveLock.setValue( newValue.toString() );
                String summary;
                String[] array = getResources().getStringArray( R.array.wakeLockList );

                switch ( Integer.parseInt( newValue.toString() ) ) {
                    case 6:
                        summary = array[ 1 ];
                        break;
                    case 10:
                        summary = array[ 2 ];
                        break;
                    default:
                        summary = array[ 0 ];
                        break;
                }
                preference.setSummary( summary );
                return false;
            }
        });

        final ListPreference baseMoni = (ListPreference) findPreference("BMpriority");
        // When no entry matches, the third notification label (index 2) is shown as the default.
        if (baseMoni.getEntry() == null)
            baseMoni.setSummary( getResources().getStringArray( R.array.notificationList )[ 2 ] );
        else
            baseMoni.setSummary( baseMoni.getEntry().toString() );

        baseMoni.setOnPreferenceChangeListener( new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange( Preference preference, Object newValue ) {
                try {
                    baseMoni.setValue(newValue.toString());
                    String summary;
                    String[] array = getResources().getStringArray(R.array.notificationList);
                    // The label index equals 2 minus the value: 2 gives index 0, 1 gives 1, -1
                    // gives 3 and -2 gives 4; any other value, including 0, falls to index 2.
                    switch (Integer.parseInt(newValue.toString())) {
                        case 2:
                            summary = array[0];
                            break;
                        case 1:
                            summary = array[1];
                            break;
                        case -1:
                            summary = array[3];
                            break;
                        case -2:
                            summary = array[4];
                            break;
                        default:
                            summary = array[2];
                            break;
                    }
                    preference.setSummary(summary);
                } catch (ClassCastException e) {
                }
                // A ClassCastException raised during the update is swallowed, leaving the summary
                // as it was; false is returned either way.
                return false;
            }
        });

        // Listener which opens the developer's profile page
        Preference pref = ( Preference ) findPreference( "appDeveloper" );
        pref.setOnPreferenceClickListener( new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick( Preference preference ) {
                // Passes the profile address to whichever app handles ACTION_VIEW for that URI.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://developer.example/profile")));
                return false;
            }
        } );


        // Disables preferences in case of SDK smaller than 18 (required SDK for new API)
        CheckBoxPreference newAPI = ( CheckBoxPreference ) findPreference( "useNewAPI" );
        CheckBoxPreference newAPIall = ( CheckBoxPreference ) findPreference( "useNewAPIall" );
        // Below API 18 both boxes are disabled and given an explanatory summary; only useNewAPIall
        // is also unchecked, so useNewAPI keeps its stored state.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ) {
            newAPI.setEnabled( false );
            newAPI.setSummary( getResources().getString( R.string.Settings_NewAPIDisabled ) );

            newAPIall.setEnabled( false );
            newAPIall.setChecked( false );
            newAPIall.setSummary( getResources().getString( R.string.Settings_NewAPIDisabled ) );
        }

    }

}
