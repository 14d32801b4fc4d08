/*
 * Touch listener that hands each touch event to DriveFragment.handleTouch for the captured
 * fragment and returns that method's result.
 */
package cz.lorrolin.kotlin.presentation.drive;

import android.view.MotionEvent;
import android.view.View;

public final class DriveTouchListener implements View.OnTouchListener {
    public final DriveFragment owner;

    public DriveTouchListener(final DriveFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // A true result consumes the event, so the view's own onTouchEvent does not run for it.
        return DriveFragment.handleTouch(owner, view, motionEvent);
    }
}
