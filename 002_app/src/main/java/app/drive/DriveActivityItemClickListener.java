/*
 * Click listener that holds a DriveActivity and an ActivityDriveBinding captured at construction
 * and passes both, with the clicked view, to DriveActivity.onSimClick.
 */
package app.drive;

import android.view.View;

import cz.lorrolin.kotlin.presentation.drive.DriveActivity;

import ui.binding.ActivityDriveBinding;

public final class DriveActivityItemClickListener implements View.OnClickListener {
    public final DriveActivity activity;
    public final ActivityDriveBinding item;

    public DriveActivityItemClickListener(DriveActivity activity, ActivityDriveBinding activityDriveBinding) {
        this.activity = activity;
        this.item = activityDriveBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DriveActivity.onSimClick(this.activity, this.item, view);
    }
}
