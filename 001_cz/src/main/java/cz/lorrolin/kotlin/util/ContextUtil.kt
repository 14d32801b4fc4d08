package cz.lorrolin.kotlin.util

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.location.LocationManager
import android.provider.Settings
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import cz.lorrolin.netmonster.R
import java.io.File

/**
 * Tints all menu's icons to predefined color
 */
fun Context.tintMenuIcons(menu: Menu) {
    // The size is read once, so the loop covers the items present at call time.
    val c = menu.size()

    for (i in 0 until c) {
        val item = menu.getItem(i)

        // Items without an icon are skipped, so setting a tint on them is never attempted.
        if (item.icon != null) {
            MenuItemCompat.setIconTintList(
                item,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.md_white_1000
                    )
                )
            )
            // SRC_ATOP paints the tint over the icon's opaque pixels only.
            MenuItemCompat.setIconTintMode(item, PorterDuff.Mode.SRC_ATOP)
        }

    }
}

/**
 * Returns action for settings required to disable airplane mode (if possible) otherwise general
 * wireless settings
 */
fun Context.getAirplaneOrWirelessSettingsIntent() = listOf(
    Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS).apply {
        // NEW_TASK lets these intents start from a non-Activity context. The list order gives
        // airplane settings priority, and the result is null when neither resolves.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    },
    Intent(Settings.ACTION_WIRELESS_SETTINGS).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
).find { isActivityPresent(it) }

/**
 * Returns directory where reports are saved (creates it if it does not exist yet)
 */
fun Context?.getReportDir(): File? {
    // Returns null for a null context or when external storage is unavailable.
    val parent = this?.getExternalFilesDir(null)
    return parent?.run {
        File("$path/report").also {
            if (!it.exists()) {
                // mkdir creates only this last level, and its result is ignored, so the returned
                // File may not exist.
                it.mkdir()
            }
        }
    }
}

/**
 * Returns directory where DBs are located (creates it if it does not exist yet)
 */
fun Context?.getDbDir(): File? {
    // Returns null for a null context or when external storage is unavailable.
    val parent = this?.getExternalFilesDir(null)
    return parent?.run {
        File("$path/db").also {
            if (!it.exists()) {
                // mkdir's result is ignored, so the returned File may not exist.
                it.mkdir()
            }
        }
    }
}




fun hideKeyboard(context: Context?, view: View) {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.also {
        it.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Returns true whether Airplane mode is turned on
 */
fun Context.isAirplaneModeOn(): Boolean = Settings.Global.getInt(
    contentResolver,
    Settings.Global.AIRPLANE_MODE_ON,
    0
) != 0

/**
 * @see [LocationManager.isProviderEnabled]
 */
fun Context.isNetworkLocationDisabled(): Boolean {
    // If no LocationManager is available, this reports the provider as enabled (false).
    return (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.run {
        !isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } ?: false
}

fun toggleKeyboard(context: Context?) {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.also {
        // SHOW_FORCED toggling shows the keyboard when hidden and hides it when shown.
        it.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
