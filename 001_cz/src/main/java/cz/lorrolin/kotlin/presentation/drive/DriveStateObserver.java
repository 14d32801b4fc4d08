/*
 * Lifecycle observer that casts each emitted value to DriveCellMapper.Current and passes it, with
 * the captured activity, to DriveActivity.onCurrentChanged.
 */
package cz.lorrolin.kotlin.presentation.drive;

import androidx.lifecycle.Observer;

import gridcell.DriveCellMapper;

public final class DriveStateObserver implements Observer {
    public final DriveActivity activity;

    public DriveStateObserver(final DriveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        DriveActivity.onCurrentChanged(activity, (DriveCellMapper.Current) o);
    }
}
