package app.theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * Stored by ordinal: 0, 1 and 2 stand for light, dark and system, so keep this order.
 */
enum class ThemeMode {
    LIGHT,
    DARK,
    SYSTEM;

    /**
     * Night mode for [AppCompatDelegate.setLocalNightMode].
     */
    fun code(): Int = when (this) {
        LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
        DARK -> AppCompatDelegate.MODE_NIGHT_YES
        SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }

    /**
     * The mode after this one, the last wrapping to the first (drive mode's theme switch).
     */
    fun next(): ThemeMode = entries[(ordinal + 1) % entries.size]
}
