/*
 * Exposes app settings as top-level properties backed by the SharedPreferences that AppPreferences
 * holds. Each getter reads one key with a default. Each setter writes the key back asynchronously.
 * Enum-like values are stored as integer codes, and lists as comma-joined strings that are parsed
 * again on read. JvmName fixes the class name that Java callers see.
 */
@file:JvmName("PreferencesKt")

package app.ui.settings

import android.content.SharedPreferences

import androidx.core.content.edit
import app.model.Network2
import app.model.Plmn
import cz.lorrolin.netmonster.model.BandInLocation
import cz.lorrolin.netmonster.model.ModuleRequest
import cz.lorrolin.netmonster.model.Technology

/**
 * The getter reads through on every access, so every property uses whichever instance
 * AppPreferences holds at that moment.
 */
val preferences: SharedPreferences
    get() = AppPreferences.preferences

@Deprecated("Prefs")
var isBlackTheme: Boolean
    get() {
        return preferences.getBoolean("black_theme", false)
    }
    set(value) {
        preferences.edit().putBoolean("black_theme", value).apply()
    }

@Deprecated("Prefs")
var savedBand: BandInLocation
    get() {
        // When the key is absent, the default is the code of the NAME option.
        val savedValue = preferences.getInt("settings_general_band", BandInLocation.NAME.code())
        return BandInLocation.fromCode(savedValue)
    }
    set(value) {
        preferences.edit().putInt("settings_general_band", value.code()).apply()
    }

@Deprecated("Prefs")
var mapTechnologies: List<Technology>
    get() {
        // When nothing is stored, the defaults are joined and then parsed back, so both paths go
        // through the same split-and-parse step.
        return (preferences.getString("map_technologies", null) ?: joinTechnologies(Technology.defaults()))
                .split(",")
                .map { Technology.parse(it) }
    }
    set(value) {
        preferences.edit().putString("map_technologies", joinTechnologies(value)).apply()
    }

@Deprecated("Prefs")
var mapOperators: List<Plmn>
    get() {
        // An empty string splits into one empty entry, and mapNotNull drops every entry
        // Network2.ofCode returns null for.
        return (preferences.getString("map_operators", null) ?: "")
                .split(",")
                .mapNotNull { Network2.ofCode(it) }
    }
    set(value) {
        // Each operator is stored as its toPlmn("") string, and the getter later passes each of
        // these strings back to Network2.ofCode.
        preferences.edit().putString("map_operators", joinOperators(value)).apply()
    }

@Deprecated("Prefs")
var notificationIcon: ModuleRequest
    get() {
        // Migrates the old preferences setting
        val savedValue = preferences.getInt("settings_notification_icon",
                if (preferences.getBoolean("general_lteca", true)) ModuleRequest.BAND_WITH_AGGREGATION.code()
                else ModuleRequest.BAND.code()
        )
        // If settings_notification_icon was never set, a true or absent general_lteca gives
        // BAND_WITH_AGGREGATION and a false one gives BAND. Nothing is written here, so the old
        // flag keeps deciding until the setter runs.
        return ModuleRequest.fromCode(savedValue)
    }
    set(value) {
        preferences.edit().putInt("settings_notification_icon", value.code()).apply()
    }

@Deprecated("Prefs")
var notificationSim: Int
    get() {
        // Returns 0 when the setting was never stored.
        return preferences.getInt("settings_notification_sim", 0)
    }
    set(value) {
        preferences.edit().putInt("settings_notification_sim", value).apply()
    }

@Deprecated("Prefs")
var operatorsEtag: String?
    get() {
        return preferences.getString("operators_etag", null)
    }
    set(value) = preferences.edit {
        putString("operators_etag", value)
    }

private fun joinTechnologies(list: List<Technology>): String {
    // Each technology is stored as its numeric code.
    return list.joinToString(",") { it.code().toString() }
}

private fun joinOperators(list: List<Plmn>): String {
    return list.joinToString(",") { it.toPlmn("") }
}
