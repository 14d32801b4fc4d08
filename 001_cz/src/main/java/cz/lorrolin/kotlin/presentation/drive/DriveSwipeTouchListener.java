/*
 * Touch listener that hands each touch event, with its view, to DriveFragment.handleSwipeTouch for
 * the captured fragment.
 */
package cz.lorrolin.kotlin.presentation.drive;

import android.view.MotionEvent;
import android.view.View;

public final class DriveSwipeTouchListener implements View.OnTouchListener {
    public final DriveFragment owner;

    public DriveSwipeTouchListener(final DriveFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Returning true consumes the event, so the view's own onTouchEvent does not run for it.
        return DriveFragment.handleSwipeTouch(owner, view, motionEvent);
    }
}
