/*
 * Click listener that forwards each click to DriveActivity.onSettingsClick, together with the
 * captured activity and DashboardBinding2.
 */
package cz.lorrolin.kotlin.presentation.drive;

import android.view.View;

import app.binding.DashboardBinding2;

public final class DriveSettingsClickListener implements View.OnClickListener {
    public final DriveActivity activity;
    /**
     * The binding is held so that the handler can reach the dashboard views without a separate
     * lookup.
     */
    public final DashboardBinding2 state;

    public DriveSettingsClickListener(final DriveActivity activity, final DashboardBinding2 state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void onClick(final View view) {
        DriveActivity.onSettingsClick(activity, state, view);
    }
}
