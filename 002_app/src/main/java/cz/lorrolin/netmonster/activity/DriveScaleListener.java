package cz.lorrolin.netmonster.activity;

import android.view.ScaleGestureDetector;

/**
 * Pinch on the drive screen: scales its texts by the gesture's factor.
 */
class DriveScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    private final DriveActivity activity;

    DriveScaleListener(DriveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        activity.textScale *= detector.getScaleFactor();
        activity.resizeAll();
        return true;
    }
}
