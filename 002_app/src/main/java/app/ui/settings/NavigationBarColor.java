/*
 * Static helper that sets a window's navigation bar to the given packed color int.
 */
package app.ui.settings;

import android.view.Window;

import androidx.annotation.ColorInt;

public class NavigationBarColor {
    public static void setNavigationBarColor(Window window, @ColorInt int color) {
        window.setNavigationBarColor(color);
    }
}
