package cz.lorrolin.kotlin.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.text.style.MetricAffectingSpan
import cz.lorrolin.netmonster.application.App
import cz.lorrolin.netmonster.utils.FontSpan
import cz.lorrolin.netmonster.utils.isBlackTheme

fun geoIntent(latitude: Double, longitude: Double): Intent = Intent(
    Intent.ACTION_VIEW,
    Uri.parse("geo:0,0?q=$latitude,$longitude")
)

fun navigationIntent(latitude: Double, longitude: Double): Intent = Intent(
    Intent.ACTION_VIEW,
    Uri.parse("google.navigation:q=$latitude,$longitude")
)

/**
 * Tries the settings package first, then the phone package. Returns null when neither RadioInfo
 * activity resolves or the first match requires a permission.
 */
fun getRadioInfoIntent(): Intent? {
    val radioIntent = Intent(Intent.ACTION_MAIN).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    radioIntent.setClassName("com.android.settings", "com.android.settings.RadioInfo")
    if (radioIntent.isActivityAvailable(true)) {
        return radioIntent
    }

    // This replaces the component set above on the same intent, so the NEW_TASK flag carries over.
    radioIntent.setClassName("com.android.phone", "com.android.phone.settings.RadioInfo")
    if (radioIntent.isActivityAvailable(true)) {
        return radioIntent
    }

    return null
}

fun getHiddenNetworkIntent(): Intent? {
    val samsungIntent = Intent(Intent.ACTION_MAIN).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        setClassName(
                "com.samsung.android.app.telephonyui",
                "com.samsung.android.app.telephonyui.hiddennetworksetting" + ".MainActivity"
        )
    }

    val samsungIntent2 = Intent(Intent.ACTION_MAIN).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        setClassName("com.samsung.hiddennetworksetting", "com.samsung.hiddennetworksetting.MainActivity")
    }


    // The first candidate that resolves and needs no permission wins; null when neither does.
    return listOf(
            samsungIntent,
            samsungIntent2
    ).firstOrNull { it.isActivityAvailable(true) }
}


/**
 * Retrieves whether device is in night mode and black UI theme is chosen
 *
 * In night mode only!
 */
val Context.isNightMode: Boolean
    get() = isBlackTheme && (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Checks whether there's an activity that will receive this [Intent]
 */
val Intent.isActivityPresent
    get() = isActivityAvailable(false)

/**
 * Checks whether there's an activity that will receive this [Intent]. Optionally it also checks for permissions
 * needed to open the Activity
 */
fun Intent.isActivityAvailable(checkPermission: Boolean): Boolean {
    val packageManager = App.getContext()
            .packageManager
    val activities = packageManager.queryIntentActivities(this, 0)
    // Only the first resolved activity's permission is checked; a null or empty permission counts
    // as openable. An empty query result is always false.
    return if (checkPermission) activities.size > 0 && TextUtils.isEmpty(activities[0].activityInfo.permission) else activities.size > 0
}

/**
 * Check whether map is available on the device
 */
val isMapAvailable: Boolean
    get() = geoIntent(0.0, 0.0)
            .isActivityPresent

/**
 * Check whether navigation is available on the device
 */
val isNavigationAvailable: Boolean
    get() = navigationIntent(0.0, 0.0)
            .isActivityPresent

/**
 * Opens Uri using [Intent] and [onFailure] if app can't be found
 */
fun String.openUri(context: Context, onFailure: (() -> Unit)? = null) {
    // Any exception, such as no activity for the URI, goes to onFailure; without a callback it is
    // silently dropped.
    try {
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(this))
        // NEW_TASK allows starting from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (_: Exception) {
        onFailure?.invoke()
    }
}

fun Typeface.createTypefaceSpan(): MetricAffectingSpan {
    return if (android.os.Build.VERSION.SDK_INT >= 28) {
        TypefaceSpans.createTypefaceSpan(this)
    } else {
        FontSpan(this)
    }
}
