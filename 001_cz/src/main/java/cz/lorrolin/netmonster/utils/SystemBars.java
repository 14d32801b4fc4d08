package cz.lorrolin.netmonster.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Utility methods related to System Bars such as StatusBar or NavigationBar
 */
public class SystemBars {

    /**
     * Inverts color of Status Bar text.
     *
     * @param window Window of Activity
     */
    public static void setLightStatusBar(@NonNull Window window, boolean isLight) {
        // The light status bar flag exists from API 23. Older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Starts from the current flags so only the light bit changes and every other
            // visibility flag is kept.
            int flags = window.getDecorView().getSystemUiVisibility();
            if (isLight) {
                window.getDecorView().setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * Inverts color of Status Bar text.
     *
     * @param activity Container of Window we want to invert LightStatusBar for
     */
    public static void setLightStatusBar(@NonNull Activity activity, boolean isLight) {
        setLightStatusBar(activity.getWindow(), isLight);
    }

    /**
     * Inverts color of Navigation Bar text.
     *
     * @param window Window of Activity
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void setLightNavigationBar(@NonNull Window window, boolean isLight) {
        // The light navigation bar flag needs API 26. @TargetApi only silences lint, so this check
        // does the runtime guarding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int flags = window.getDecorView().getSystemUiVisibility();
            if (isLight) {
                window.getDecorView().setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
    }

    /**
     * Inverts color of Navigation Bar text.
     *
     * @param activity Container of Window we want to invert LightNavigationBar for
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void setLightNavigationBar(@NonNull Activity activity, boolean isLight) {
        setLightNavigationBar(activity.getWindow(), isLight);
    }


    /**
     * Sets color of NavigationBar for specified Window (Activity).
     *
     * @param window Window to work with
     * @param color Navigation bar color
     */
    public static void setNavigationBarColor(@NonNull Window window, @ColorInt int color) {
        // No version check here. Window.setNavigationBarColor exists from API 21, so callers must
        // be at that level or above.
        window.setNavigationBarColor(color);
    }

    /**
     * Sets color of NavigationBar for specified Activity.
     *
     * @param activity Activity to work with
     * @param color Navigation bar color
     */
    public static void setActivityNavigationBarColor(@NonNull Activity activity, @ColorInt int color) {
        setNavigationBarColor(activity.getWindow(), color);
    }

    /**
     * Sets color of StatusBar for specified Activity.
     *
     * @param activity Activity to work with
     * @param color Status bar color
     */
    public static void setActivityStatusBarColor(@NonNull Activity activity, @ColorInt int color) {
        // No version check. Window.setStatusBarColor requires API 21 or above.
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * Returns whether is NavigationBar color inverted or not
     *
     * @param window Window to search in
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static boolean isLightNavigationBar(@NonNull Window window) {
        int flags = window.getDecorView().getSystemUiVisibility();
        // True when the light bit is already set, since OR-ing it in then changes nothing. Below
        // API 26 setLightNavigationBar never sets this bit.
        return (flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) == flags;
    }

    /**
     * Sets color of NavigationBar if Android API supports it.
     *
     * @param window Window to set NavigationBar color to
     * @param color RGB color for NavigationBar
     */
    public static void setNavigationBarColorIfSupported(@NonNull Window window, @ColorInt int color) {
        // Below API 26 the call is skipped and the theme's navigation bar color stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.setNavigationBarColor(color);
        }
    }

}
