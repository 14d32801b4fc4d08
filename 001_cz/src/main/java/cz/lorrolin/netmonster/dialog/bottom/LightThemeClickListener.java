/*
 * Forwards a view click to ThemeDialog.onLightClick, handing over the dialog captured at
 * construction together with the clicked view.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.view.View;

public final class LightThemeClickListener implements View.OnClickListener {
    public final ThemeDialog owner;

    public LightThemeClickListener(ThemeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ThemeDialog.onLightClick(owner, view);
    }
}
