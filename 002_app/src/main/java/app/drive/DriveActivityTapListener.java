/*
 * Click listener that holds a DriveActivity and passes it, with the clicked view, to the static
 * DriveActivity.onThemeClick.
 */
package app.drive;

import android.view.View;

import cz.lorrolin.kotlin.presentation.drive.DriveActivity;

public final class DriveActivityTapListener implements View.OnClickListener {
    public final DriveActivity activity;

    public DriveActivityTapListener(DriveActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DriveActivity.onThemeClick(this.activity, view);
    }
}
