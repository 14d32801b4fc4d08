/*
 * Sets system bar colors and icon tint on a Window or Activity, and does nothing on Android
 * versions that lack each feature. The icon methods read the decor view's system UI visibility,
 * set or clear one light-bar bit and write the whole value back, so the other bits keep their
 * state. The Activity overloads only forward to the Window versions.
 */
package cz.lorrolin.netmonster.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Helpers for system bar colors. Set related bits in system ui visibility.
 */
public class WindowX {

    public static void setDarkStatusBarIcons(Window window, boolean isDark) {
        // The light status bar bit exists from API 23; on older versions the call has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = window.getDecorView().getSystemUiVisibility();
            if (isDark) {
                // Setting the light-status-bar bit gives dark icons, and clearing it gives light
                // icons again.
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.getDecorView().setSystemUiVisibility(flags);
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.getDecorView().setSystemUiVisibility(flags);
            }
        }
    }

    /**
     * Oreo + friends do support icons on navigation bar
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void setDarkNavigationBarIcons(Window window, boolean isDark) {
        // The light navigation bar bit exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int flags = window.getDecorView().getSystemUiVisibility();
            if (isDark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                window.getDecorView().setSystemUiVisibility(flags);
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                window.getDecorView().setSystemUiVisibility(flags);
            }
        }
    }

    /**
     * Applies from API 21, while setNavigationBarColorOreo applies the same color only from API
     * 26.
     */
    public static void setNavigationBarColor(Window window, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(color);
        }
    }

    public static void setNavigationBarColorOreo(Window window, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.setNavigationBarColor(color);
        }
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /* Extensions */

    public static void setNavigationBarColor(Activity activity, @ColorInt int color) {
        setNavigationBarColor(activity.getWindow(), color);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void setDarkNavigationBarIcons(Activity activity, boolean isDark) {
        setDarkNavigationBarIcons(activity.getWindow(), isDark);
    }

    public static void setDarkStatusBarIcons(Activity activity, boolean isDark) {
        setDarkStatusBarIcons(activity.getWindow(), isDark);
    }

    /* Checks */

    @TargetApi(Build.VERSION_CODES.O)
    public static boolean isNavigationBarDark(@NonNull Window window) {
        int afterFlags = window.getDecorView().getSystemUiVisibility();
        // OR-ing the bit into the flags leaves them unchanged only when it is already set, so this
        // returns true exactly when the light navigation bar bit is on.
        return (afterFlags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) == afterFlags;
    }

}
