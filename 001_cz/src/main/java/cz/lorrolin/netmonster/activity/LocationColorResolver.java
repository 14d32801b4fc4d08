/*
 * Resolves a color resource through getColor after casting the activity to Activity.
 */
package cz.lorrolin.netmonster.activity;

import android.app.Activity;

public final class LocationColorResolver {
    public static int resolveColor(LocationPermissionActivity activity, int colorRes) {
        return ((Activity) activity).getColor(colorRes);
    }
}
