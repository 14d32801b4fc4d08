/*
 * Forwards a preference click to ConnectionSettingsFragment.onOwnerPreferenceClick with the
 * fragment captured at construction. The callee's result goes back to the preference framework,
 * where true marks the click handled.
 */
package cz.lorrolin.kotlin.presentation.settings;

import androidx.preference.Preference;

public final class OwnerClickListener implements Preference.OnPreferenceClickListener {
    public final ConnectionSettingsFragment connectionSettingsFragment;

    public OwnerClickListener(ConnectionSettingsFragment connectionSettingsFragment) {
        this.connectionSettingsFragment = connectionSettingsFragment;
    }

    public final boolean onPreferenceClick(Preference preference) {
        return ConnectionSettingsFragment.onOwnerPreferenceClick(this.connectionSettingsFragment, preference);
    }
}
