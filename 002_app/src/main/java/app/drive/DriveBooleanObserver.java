/*
 * LiveData observer that casts each new value to Boolean and passes it, with the held activity, to
 * DriveActivity.updateGpsIcon.
 */
package app.drive;

import androidx.lifecycle.Observer;

import cz.lorrolin.kotlin.presentation.drive.DriveActivity;

public final class DriveBooleanObserver implements Observer {
    public final DriveActivity activity;

    public DriveBooleanObserver(DriveActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DriveActivity.updateGpsIcon(this.activity, (Boolean) obj);
    }
}
