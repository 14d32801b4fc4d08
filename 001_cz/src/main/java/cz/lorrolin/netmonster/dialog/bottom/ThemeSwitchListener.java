/*
 * Relays checked-state changes of a compound button to ThemeDialog.onSwitchChange, together with
 * the owning dialog; ThemeDialog attaches it to its black-theme switch.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.widget.CompoundButton;

public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ThemeDialog owner;

    public ThemeSwitchListener(ThemeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        ThemeDialog.onSwitchChange(owner, button, checked);
    }
}
