/*
 * Asks Android whether the activity should explain why it needs the permission before asking
 * again.
 */
package cz.lorrolin.netmonster.activity;

import android.app.Activity;

public final class LocationRationaleChecks {
    public static boolean shouldShowRationale(LocationPermissionActivity activity, String permission) {
        return ((Activity) activity).shouldShowRequestPermissionRationale(permission);
    }
}
