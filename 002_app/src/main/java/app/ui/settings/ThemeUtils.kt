/*
 * Context helpers that test the configuration's night-mode bits, plus two properties that return
 * the codes of the themes stored in AppPreferences.
 */
package app.ui.settings

import android.content.Context
import android.content.res.Configuration
import app.ui.settings.AppPreferences.getDriveTheme
import app.ui.settings.AppPreferences.getNetmonsterTheme

fun Context.isNightMode(): Boolean {
    // The mask drops the other uiMode bits, so an undefined mode counts as not night.
    val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return mode == Configuration.UI_MODE_NIGHT_YES
}

fun Context.isNotNightMode(): Boolean {
    return !isNightMode()
}

val primaryBand: Int
    get() {
        return getNetmonsterTheme().code()
    }

val secondaryBand: Int
    get() {
        return getDriveTheme().code()
    }
