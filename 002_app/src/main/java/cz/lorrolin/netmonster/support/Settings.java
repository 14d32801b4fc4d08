/*
 * Shows the settings fragment as the activity's whole content.
 */
package cz.lorrolin.netmonster.support;

import android.app.Activity;
import android.os.Bundle;

import org.androidannotations.annotations.EActivity;

/**
 * MainActivity's settings screen: it shows SettingsFragment.
 */
@EActivity
public class Settings extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment, so that one is kept rather than replaced.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, SettingsFragment_.builder().build()).commit();
        }
    }
}
