/*
 * Listens for gestures on a window and, on a double tap, hides the navigation and status bars and
 * lays the window out over the whole screen.
 */
package cz.lorrolin.netmonster.support;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DoubleTapDetector extends GestureDetector.SimpleOnGestureListener {

    Window window;

    public DoubleTapDetector(Window window) {
        this.window = window;
    }


    @Override
    public boolean onDown( MotionEvent event ) {
        // Returning true claims the touch stream, so later events keep reaching the detector and
        // double taps can be recognised.
        return true;
    }

    @Override
    public boolean onDoubleTap( MotionEvent event ) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        return true;
    }


}
