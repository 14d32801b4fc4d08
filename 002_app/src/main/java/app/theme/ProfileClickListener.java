/*
 * Click listener bound to one NtmMenuItem, so a click on any view it is attached to reports that
 * item to MenuDialog.onItemSelected.
 */
package app.theme;

import android.view.View;

import cz.lorrolin.netmonster.model.NtmMenuItem;

public final class ProfileClickListener implements View.OnClickListener {

    public final MenuDialog dialog;
    public final NtmMenuItem profile;

    public ProfileClickListener(MenuDialog dialog, NtmMenuItem profile) {
        this.dialog = dialog;
        this.profile = profile;
    }

    @Override
    public final void onClick(View v) {
        dialog.onItemSelected(profile);
    }
}
