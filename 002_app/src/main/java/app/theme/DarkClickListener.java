/*
 * Click listener that calls selectDark on its owning ThemeDialogFragment with the clicked view.
 */
package app.theme;

import android.view.View;

public final class DarkClickListener implements View.OnClickListener {

    public final ThemeDialogFragment owner;

    @Override
    public final void onClick(View v) {
        owner.selectDark(v);
    }

    public DarkClickListener(ThemeDialogFragment owner) {
        this.owner = owner;
    }
}
