/*
 * Click listener that forwards each click, with the clicked view, to DriveActivity.onToggleClick
 * for the captured activity.
 */
package cz.lorrolin.kotlin.presentation.drive;

import android.view.View;

public final class DriveToggleClickListener implements View.OnClickListener {
    public final DriveActivity activity;

    public DriveToggleClickListener(final DriveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        DriveActivity.onToggleClick(activity, view);
    }
}
