/*
 * Forwards a view click to ThemeDialog.onDarkClick, handing over the dialog captured at
 * construction together with the clicked view.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.view.View;

public final class DarkThemeClickListener implements View.OnClickListener {
    public final ThemeDialog owner;

    public DarkThemeClickListener(ThemeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ThemeDialog.onDarkClick(owner, view);
    }
}
