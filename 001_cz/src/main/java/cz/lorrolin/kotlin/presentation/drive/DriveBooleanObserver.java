/*
 * Lifecycle observer that casts each emitted value to Boolean and passes it, with the captured
 * activity, to DriveActivity.onFlagChanged.
 */
package cz.lorrolin.kotlin.presentation.drive;

import androidx.lifecycle.Observer;

public final class DriveBooleanObserver implements Observer {
    public final DriveActivity activity;

    public DriveBooleanObserver(final DriveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // A null emission is passed on as a null Boolean, so onFlagChanged must handle null.
        DriveActivity.onFlagChanged(activity, (Boolean) o);
    }
}
