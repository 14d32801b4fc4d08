package cz.lorrolin.netmonster.support;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;

public class DoubleTapDetector extends GestureDetector.SimpleOnGestureListener {

    Window window;

    public DoubleTapDetector(Window window) {
        this.window = window;
    }


    /**
     * Returning true from onDown lets the detector keep tracking the gesture, so onDoubleTap can
     * be reported.
     */
    @Override
    public boolean onDown( MotionEvent event ) {
        return true;
    }

    @Override
    public boolean onDoubleTap( MotionEvent event ) {
        window.getDecorView().setSystemUiVisibility(6);
        window.setFlags(256,256);
        return true;
    }


}
