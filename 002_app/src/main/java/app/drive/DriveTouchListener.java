/*
 * Touch listener that passes the held fragment, view and event to
 * DriveFragment.forwardSecondaryTouch.
 */
package app.drive;

import android.view.MotionEvent;
import android.view.View;

public final class DriveTouchListener implements View.OnTouchListener {
    public final DriveFragment presenter;

    public DriveTouchListener(DriveFragment fragment) {
        this.presenter = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DriveFragment.forwardSecondaryTouch(this.presenter, view, motionEvent);
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
