/*
 * Window-insets listener that passes its stored binding and activity, with the view and insets, to
 * DriveActivity.applyInsets.
 */
package app.drive;

import android.view.View;
import android.view.WindowInsets;

import cz.lorrolin.kotlin.presentation.drive.DriveActivity;

import ui.binding.ActivityDriveBinding;

public final class DriveInsetsListener implements View.OnApplyWindowInsetsListener {
    public final DriveActivity activity;
    public final ActivityDriveBinding item;

    public DriveInsetsListener(ActivityDriveBinding activityDriveBinding, DriveActivity activity) {
        this.item = activityDriveBinding;
        this.activity = activity;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        DriveActivity.applyInsets(this.item, this.activity, view, windowInsets);
        // The insets go back to the framework exactly as received, whatever applyInsets did with
        // them.
        return windowInsets;
    }
}
