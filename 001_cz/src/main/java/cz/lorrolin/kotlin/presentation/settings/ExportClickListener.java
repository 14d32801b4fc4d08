/*
 * Forwards a click to the static SettingsFragment.onExportClick. It supplies the fragment captured
 * at construction along with the clicked view.
 */
package cz.lorrolin.kotlin.presentation.settings;

import android.view.View;

public final class ExportClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public ExportClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.onExportClick(this.settingsFragment, view);
    }
}
