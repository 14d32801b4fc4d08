/*
 * Reads and writes app settings in AppPreferences.prefs under fixed keys, storing enums as integer
 * ids and lists as comma-joined strings. Each getter supplies a default when its key is missing.
 * Each setter writes through apply, so the value is saved asynchronously. Operator lists go out
 * through encodeOperators and come back through Network2.parse; technology lists use
 * encodeTechnologies and NetworkType.parse, so each pair must keep the same format.
 */
package cz.lorrolin.netmonster.utils

import cz.lorrolin.kotlin.model.Network2
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.netmonster.model.Band
import cz.lorrolin.netmonster.model.DisplayMode
import cz.lorrolin.netmonster.model.NetworkType

fun getBand() = AppPreferences.prefs.getInt("settings_general_band", Band.NAME.id).let { Band.fromId(it) }

fun isBlackTheme() = AppPreferences.prefs.getBoolean("black_theme", false)

/**
 * With nothing stored, the empty string splits into one empty item, so the list is empty only if
 * Network2.parse returns null for it.
 */
fun getLogOperators(): List<PlmnCode> =
    (AppPreferences.prefs.getString("log_operators", null) ?: "")
        .split(",")
        .mapNotNull { Network2.parse(it) }

/**
 * When the key is missing, the defaults are encoded and parsed again, giving the same path as a
 * stored value.
 */
fun getLogTechnologies(): List<NetworkType> =
    AppPreferences.prefs.getString("log_technologies", null)
        ?.split(",")
        ?.map { NetworkType.parse(it) }
        ?: encodeTechnologies(NetworkType.defaults()).split(",").map { NetworkType.parse(it) }

fun getMapOperators(): List<PlmnCode> =
    (AppPreferences.prefs.getString("map_operators", null) ?: "")
        .split(",")
        .mapNotNull { Network2.parse(it) }

fun getMapTechnologies(): List<NetworkType> =
    AppPreferences.prefs.getString("map_technologies", null)
        ?.split(",")
        ?.map { NetworkType.parse(it) }
        ?: encodeTechnologies(NetworkType.defaults()).split(",").map { NetworkType.parse(it) }

/**
 * The fallback applies only while settings_notification_icon is unset: general_lteca, itself true
 * by default, picks BAND_WITH_AGGREGATION, otherwise BAND.
 */
fun getNotificationIcon(): DisplayMode =
    AppPreferences.prefs.getInt(
        "settings_notification_icon",
        if (AppPreferences.prefs.getBoolean("general_lteca", true)) {
            DisplayMode.BAND_WITH_AGGREGATION
        } else {
            DisplayMode.BAND
        }.id
    ).let { DisplayMode.fromId(it) }

fun getNotificationSim() = AppPreferences.prefs.getInt("settings_notification_sim", 0)

fun setBand(value: Band) {
    AppPreferences.prefs.edit().putInt("settings_general_band", value.id).apply()
}

fun setBlackTheme(value: Boolean) {
    AppPreferences.prefs.edit().putBoolean("black_theme", value).apply()
}

fun setLogOperators(value: List<PlmnCode>) {
    AppPreferences.prefs.edit().putString("log_operators", encodeOperators(value)).apply()
}

fun setLogTechnologies(value: List<NetworkType>) {
    AppPreferences.prefs.edit().putString("log_technologies", encodeTechnologies(value)).apply()
}

fun setMapOperators(value: List<PlmnCode>) {
    AppPreferences.prefs.edit().putString("map_operators", encodeOperators(value)).apply()
}

fun setMapTechnologies(value: List<NetworkType>) {
    AppPreferences.prefs.edit().putString("map_technologies", encodeTechnologies(value)).apply()
}

fun setNotificationIcon(value: DisplayMode) {
    AppPreferences.prefs.edit().putInt("settings_notification_icon", value.id).apply()
}

fun setNotificationSim(value: Int) {
    AppPreferences.prefs.edit().putInt("settings_notification_sim", value).apply()
}

private fun encodeOperators(list: List<PlmnCode>): String {
    return list.joinToString(",") { it.format("") }
}

private fun encodeTechnologies(list: List<NetworkType>): String {
    // Technologies are saved by numeric id, so ids must stay stable for stored settings to parse
    // back.
    return list.joinToString(",") { it.id.toString() }
}
