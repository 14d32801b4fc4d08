/*
 * Top-level helpers that return theme resource ids from ThemePreferences and test the context's
 * configuration for night mode.
 */
package cz.lorrolin.netmonster.utils

import android.content.Context

public fun getDarkThemeId(): Int {
    return ThemePreferences.getDarkTheme().getResourceId()
}

public fun getLightThemeId(): Int {
    return ThemePreferences.getLightTheme().getResourceId()
}

public fun Context.isNightMode(): Boolean {
    // Masks the night bits of uiMode (0x30) and compares them with UI_MODE_NIGHT_YES (0x20).
    return (this.getResources().getConfiguration().uiMode and 48) == 32;
}

public fun Context.isLightMode(): Boolean {
    return !this.isNightMode();
}
