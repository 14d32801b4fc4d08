/*
 * Window-insets listener that forwards each insets dispatch, together with the captured activity
 * and DashboardBinding2, to DriveActivity.applyInsets.
 */
package cz.lorrolin.kotlin.presentation.drive;

import android.view.View;
import android.view.WindowInsets;

import app.binding.DashboardBinding2;

public final class DriveInsetsListener implements View.OnApplyWindowInsetsListener {
    public final DriveActivity activity;
    public final DashboardBinding2 state;

    public DriveInsetsListener(final DriveActivity activity, final DashboardBinding2 state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
        // Whatever applyInsets returns becomes this view's insets result, so what this view uses
        // up is decided there.
        return DriveActivity.applyInsets(activity, state, view, windowInsets);
    }
}
