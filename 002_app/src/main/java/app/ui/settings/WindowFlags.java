/*
 * Exposes the window flag constant for a translucent status bar.
 */
package app.ui.settings;

import android.view.WindowManager;

public final class WindowFlags {
    public static int getTranslucentStatusFlag() {
        return WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }
}
