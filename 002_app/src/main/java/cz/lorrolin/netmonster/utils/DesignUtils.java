package cz.lorrolin.netmonster.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;

import java.util.ArrayList;

/**
 * Utils related to visual representation of activity/fragment
 *
 */
public class DesignUtils {

    private static Boolean mSoftKeys = null;

    /**
     * Gives resource drawable providing selectable background
     *
     * @return selectable background
     */
    public static int getSelectableItemBackground() {
        int[] attrs = new int[] { R.attr.selectableItemBackground };
        TypedArray ta = App.getInstance().obtainStyledAttributes(attrs);
        // Returns 0 when the theme does not define the attribute. The TypedArray is recycled
        // before returning.
        int res = ta.getResourceId(0, 0);
        ta.recycle();
        return res;
    }

    /**
     * Calculates Toobar height
     *
     * @return toolbar height
     */
    public static int getToolbarHeight() {
        return App.getInstance().getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
    }

    /**
     * Obtains status bar height
     *
     * @return status bar height
     */
    public static int getStatusBarHeight() {
        int result = 0;
        // Platform dimension looked up by name; 0 is returned if it does not exist.
        int resourceId = App.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = App.getInstance().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Obtains navigation bar height
     *
     * @return navigation bar height or 0 if device has no soft keys
     */
    public static int getNavigationBarHeight() {
        int result = 0;
        int resourceId = App.getInstance().getResources().getIdentifier("navigation_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = App.getInstance().getResources().getDimensionPixelSize(resourceId);
        }

        // Devices without soft keys report 0 even when the platform defines the dimension.
        if (!hasSoftKeys()) {
            return 0;
        }

        return result;
    }

    /**
     * Obtains NavigationBar height regardless of soft keys presence, 0 in landscape mode
     *
     * @return navigation bar height
     */
    public static int getNavigationBarHeightKeysIndependent() {
        int orientation = App.getInstance().getResources().getConfiguration().orientation;
        // In landscape the navigation bar is counted as having no height here.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 0;
        }

        // Loading dimen
        int result = 0;
        int resourceId = App.getInstance().getResources().getIdentifier("navigation_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = App.getInstance().getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Checks if current device has soft keys
     *
     * @return {@code true} if device has soft keys, otherwise {@code false}
     */
    public static boolean hasSoftKeys() {
        // Computed once and kept in the static field for the life of the process, so later display
        // changes are not picked up.
        if (DesignUtils.mSoftKeys == null) {
            WindowManager windowManager = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);

            Display d = windowManager.getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);

            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            // Real metrics include the navigation bar area and getMetrics excludes it, so a larger
            // real size on either axis means soft keys. The width check covers a bar placed at the
            // side.
            return DesignUtils.mSoftKeys = (realWidth > displayWidth) || (realHeight > displayHeight);
        }
        return DesignUtils.mSoftKeys;
    }

    /**
     * Gets navigation icon from {@link Toolbar}. Method hacks it from {@link Toolbar} so there is warning
     * that method is not robust and might be therefore unstable
     *
     * @param toolbar   {@link Toolbar} of activity
     * @return          View or {@code null} if no navigation icon exists in toolbar
     */
    public static View getToolbarNavigationIcon(@NonNull Toolbar toolbar){
        //check if contentDescription previously was set
        boolean hadContentDescription = !TextUtils.isEmpty(toolbar.getNavigationContentDescription());
        // A temporary description is set, or the existing one reused, so findViewsWithText can
        // locate the icon. If other views share that text, the first match is returned.
        String contentDescription = !hadContentDescription ? "navigationIcon" : toolbar.getNavigationContentDescription().toString();
        toolbar.setNavigationContentDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews,contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        //Nav icon is always instantiated at this point because calling setNavigationContentDescription ensures its existence
        View navIcon = null;
        if(potentialViews.size() > 0){
            navIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if(!hadContentDescription) {
            // Restores the toolbar to having no navigation description.
            toolbar.setNavigationContentDescription(null);
        }
        return navIcon;
    }

    /**
     * Creates color gradient
     *
     * @return color
     */
    public static int evaluateColor(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer colors; any other type throws ClassCastException.
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Each ARGB channel is interpolated separately and truncated toward zero, e.g. 0xFF000000
        // to 0xFFFFFFFF at 0.5 gives 0xFF7F7F7F. The fraction is expected within 0..1 so each
        // channel stays in 0..255.
        return (int)((startA + (int)(fraction * (endA - startA))) << 24) |
                (int)((startR + (int)(fraction * (endR - startR))) << 16) |
                (int)((startG + (int)(fraction * (endG - startG))) << 8) |
                (int)((startB + (int)(fraction * (endB - startB))));
    }

}
