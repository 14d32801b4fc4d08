/*
 * Forwards a view click to ThemeDialog.onSystemClick, handing over the dialog captured at
 * construction together with the clicked view.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.view.View;

public final class SystemThemeClickListener implements View.OnClickListener {
    public final ThemeDialog owner;

    public SystemThemeClickListener(ThemeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ThemeDialog.onSystemClick(owner, view);
    }
}
