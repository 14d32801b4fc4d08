package app.util

import android.app.Activity
import cz.lorrolin.netmonster.application.App

object ActivityUtils {

    /**
     * The permission screen is done: the user granted what the app needs, so the app starts
     * what waits for those permissions.
     */
    @JvmStatic
    fun onLocationScreenDone(activity: Activity) {
        App.get().onPermissionsGranted()
    }
}
