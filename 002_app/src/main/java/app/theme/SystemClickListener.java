/*
 * Click listener that calls selectSystem on its owning ThemeDialogFragment with the clicked view.
 */
package app.theme;

import android.view.View;

public final class SystemClickListener implements View.OnClickListener {

    public final ThemeDialogFragment owner;

    @Override
    public final void onClick(View v) {
        owner.selectSystem(v);
    }

    public SystemClickListener(ThemeDialogFragment owner) {
        this.owner = owner;
    }
}
