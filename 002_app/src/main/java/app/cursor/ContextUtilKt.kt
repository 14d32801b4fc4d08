/*
 * Context extensions for opening settings screens, locating app storage folders, controlling the
 * soft keyboard and reading airplane and location state. Helpers with a nullable receiver return
 * null or do nothing when the context is null.
 */
@file:JvmName("ContextUtilKt")

package app.cursor

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File

val Context.createAirplaneModeIntent: Intent? get() {
    val intentAirplanePre4 = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    val intentAirplane = Intent(Settings.ACTION_WIRELESS_SETTINGS).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // The airplane-mode settings screen is preferred and wireless settings is the fallback; the
    // result is null if neither resolves.
    return listOf(intentAirplanePre4, intentAirplane).firstOrNull { it.canResolve() }
}

/**
 * Creates a "db" folder under the app's external files directory on first access, and returns null
 * when there is no context or no external files directory; the mkdir result is not checked.
 */
val Context?.dbDir: File? get() {
    val fileDir = this?.getExternalFilesDir(null)
    return if (fileDir != null) {
        File(fileDir.path + "/db").also {
            if (!it.exists()) {
                it.mkdir()
            }
        }
    } else {
        null
    }
}

/**
 * Same as dbDir but for a "report" folder.
 */
val Context?.reportDir: File? get() {
    val fileDir = this?.getExternalFilesDir(null)
    return if (fileDir != null) {
        File(fileDir.path + "/report").also {
            if (!it.exists()) {
                it.mkdir()
            }
        }
    } else {
        null
    }
}

fun Context?.toggleKeyboard() {
    val manager = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun Context?.hideKeyboard(view: View) {
    val manager = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}

val Context.isAirplaneModeOn: Boolean get() {
    // The global setting defaults to 0 when absent, and any nonzero value counts as on.
    return Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
}

val Context.isNetworkLocationDisabled: Boolean get() {
    val manager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    return if (manager != null) {
        !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } else {
        // When no LocationManager is available, network location is reported as enabled.
        false
    }
}
