/*
 * Extension helpers that build intents for maps, navigation, the radio info screen and Samsung's
 * hidden network settings, plus theme checks and a typeface span factory. Each intent builder is
 * paired with canResolveIntent, which asks the package manager (reached through the App singleton)
 * for matching activities. In safe mode it also requires the first match to declare no permission,
 * so callers get null instead of an intent that would fail to start.
 */
package app.cursor

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.style.MetricAffectingSpan
import app.ui.settings.TypefaceSpan2
import app.ui.settings.isBlackTheme
import cz.lorrolin.netmonster.application.App

/**
 * Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, and only UI_MODE_NIGHT_YES
 * counts, so an undefined night mode is treated as light.
 */
val Context.isSystemDarkMode get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * Both conditions must hold: the black-theme setting alone, or system night mode alone, still
 * yields false.
 */
val Context.shouldUseDarkTheme: Boolean get() = isBlackTheme && isSystemDarkMode

/**
 * Returns intent for opening map
 */
fun geoIntent(lat: Double, lng: Double) = Intent(
    Intent.ACTION_VIEW,
    Uri.parse("geo:0,0?q=$lat,$lng")
)

/**
 * Returns intent for navigation to destination
 */
fun navigationIntent(lat: Double, lng: Double) = Intent(
    Intent.ACTION_VIEW,
    Uri.parse("google.navigation:q=$lat,$lng")
)

/**
 * Returns intent for the hidden radio info screen or null if none can be safely resolved
 */
fun radioInfoIntent(): Intent? {
    val intent = Intent(Intent.ACTION_MAIN)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.setClassName("com.android.settings", "com.android.settings.RadioInfo")
    // The settings-package RadioInfo is tried first and the phone-package one second, and each
    // must pass the safe check; the same intent object is retargeted rather than a new one built.
    if (!intent.canResolveIntent(true)) {
        intent.setClassName("com.android.phone", "com.android.phone.settings.RadioInfo")
        if (!intent.canResolveIntent(true)) {
            return null
        }
    }
    return intent
}

/**
 * Returns intent for Samsung's hidden network settings or null if none can be safely resolved
 */
fun samsungHiddenNetworkSettingIntent(): Intent? {
    val intentTelephonyUi = Intent(Intent.ACTION_MAIN).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        setClassName(
            "com.samsung.android.app.telephonyui",
            "com.samsung.android.app.telephonyui.hiddennetworksetting.MainActivity"
        )
    }
    val intentHiddenNetworkSetting = Intent(Intent.ACTION_MAIN).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        setClassName("com.samsung.hiddennetworksetting", "com.samsung.hiddennetworksetting.MainActivity")
    }
    // List order sets the preference: the telephony UI activity wins whenever both resolve.
    return listOf(intentTelephonyUi, intentHiddenNetworkSetting).firstOrNull { it.canResolveIntent(true) }
}

/**
 * Can be [Intent] resolved?
 */
fun Intent.canResolve() = canResolveIntent(false)

/**
 * Only the first result from queryIntentActivities (flags 0) is inspected in safe mode, and it
 * passes when its permission is null or empty; the non-safe mode accepts any match.
 */
fun Intent.canResolveIntent(safe: Boolean): Boolean {
    val manager = App.get().packageManager
    val info = manager.queryIntentActivities(this, 0)
    return if (safe) {
        if (info.size > 0) TextUtils.isEmpty(info[0].activityInfo.permission) else false
    } else {
        info.size > 0
    }
}

/**
 * The 0,0 coordinates only build a probe intent; this checks whether any activity handles geo URIs
 * and ignores permissions.
 */
fun isMapAppAvailable() = geoIntent(0.0, 0.0).canResolveIntent(false)

fun isNavigationAppAvailable() = navigationIntent(0.0, 0.0).canResolveIntent(false)

/**
 * Opens URL in browser
 */
fun String.openUrl(context: Context, onFail: (() -> Unit)? = null) {
    // Any exception from parsing or startActivity, such as having no handler for the URI, is
    // swallowed and reported only through onFail.
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: Exception) {
        onFail?.invoke()
    }
}

/**
 * Create a [MetricAffectingSpan] that overrides the [Typeface] of a [android.widget.TextView]
 */
fun Typeface.createTypefaceSpan(): MetricAffectingSpan {
    // Android P (API 28) and later go through TypefaceSpans; older versions fall back to
    // TypefaceSpan2 with a null first argument.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        TypefaceSpans.createTypefaceSpan(this)
    } else {
        TypefaceSpan2(null, this)
    }
}
