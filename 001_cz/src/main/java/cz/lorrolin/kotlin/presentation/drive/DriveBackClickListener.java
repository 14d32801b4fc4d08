/*
 * Click listener that forwards each click, with the clicked view, to DriveActivity.onBackClick for
 * the activity captured at construction.
 */
package cz.lorrolin.kotlin.presentation.drive;

import android.view.View;

public final class DriveBackClickListener implements View.OnClickListener {
    public final DriveActivity activity;

    public DriveBackClickListener(final DriveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        DriveActivity.onBackClick(activity, view);
    }
}
