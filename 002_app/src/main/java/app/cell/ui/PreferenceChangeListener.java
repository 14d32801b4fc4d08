/*
 * Adapts SharedPreferences change callbacks to Prefs.handlePreferenceChanged, passing the stored
 * Prefs owner plus the preferences object and key exactly as received, including a null key.
 */
package app.cell.ui;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Prefs owner;

    public PreferenceChangeListener(Prefs owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        Prefs.handlePreferenceChanged(owner, sharedPreferences, str);
    }
}
