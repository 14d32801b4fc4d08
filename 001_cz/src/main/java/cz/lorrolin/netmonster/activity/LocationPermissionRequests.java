/*
 * Starts a runtime permission request; the answer arrives later in the activity's
 * onRequestPermissionsResult under the same request code.
 */
package cz.lorrolin.netmonster.activity;

import android.app.Activity;

public final class LocationPermissionRequests {
    public static void requestPermission(LocationPermissionActivity activity, String[] permissions, int requestCode) {
        ((Activity) activity).requestPermissions(permissions, requestCode);
    }
}
