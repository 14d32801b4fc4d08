/*
 * Click listener that calls selectLight on its owning ThemeDialogFragment with the clicked view.
 */
package app.theme;

import android.view.View;

public final class LightClickListener implements View.OnClickListener {

    public final ThemeDialogFragment owner;

    @Override
    public final void onClick(View v) {
        owner.selectLight(v);
    }

    public LightClickListener(ThemeDialogFragment owner) {
        this.owner = owner;
    }
}
