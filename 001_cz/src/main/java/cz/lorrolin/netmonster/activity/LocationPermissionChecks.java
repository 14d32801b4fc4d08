/*
 * Returns the activity's checkSelfPermission result for one permission, either granted or denied.
 */
package cz.lorrolin.netmonster.activity;

import android.app.Activity;

public final class LocationPermissionChecks {
    public static int checkPermission(LocationPermissionActivity activity, String permission) {
        return ((Activity) activity).checkSelfPermission(permission);
    }
}
