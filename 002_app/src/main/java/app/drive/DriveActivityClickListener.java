/*
 * Click listener that holds a DriveActivity and passes it, with the clicked view, to the static
 * DriveActivity.onGpsClick.
 */
package app.drive;

import android.view.View;

import cz.lorrolin.kotlin.presentation.drive.DriveActivity;

public final class DriveActivityClickListener implements View.OnClickListener {
    public final DriveActivity activity;

    public DriveActivityClickListener(DriveActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DriveActivity.onGpsClick(this.activity, view);
    }
}
