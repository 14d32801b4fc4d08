/*
 * Each accessor forwards to Preferences, PreferencesKt or AppPreferences and turns the stored
 * value into the type the older code expects. The drive theme becomes a Theme.Style, and the
 * notification icon choice becomes booleans. Nothing is cached here, so every call reads the
 * current preference.
 */
package cz.lorrolin.netmonster.utils;

import app.ui.settings.AppPreferences;
import app.ui.settings.PreferencesKt;
import cz.lorrolin.netmonster.model.ModuleRequest;
import lib.core.common.Theme;

/**
 * Settings of the older screens and scan service. They are the app's own preferences, read and
 * written through {@link Preferences} under the keys that the rest of the app uses.
 */
public class Settings2 {

    /**
     * This key is read and written through Preferences.preferences directly rather than through a
     * named accessor. When it is unset, the index reads as 0.
     */
    private static final String SELECTED_CELL = "selected_cell_index";

    public static float getDriveTextScale() {
        return Preferences.getScaleRatio();
    }

    public static void setDriveTextScale(float scale) {
        Preferences.setScaleRatio(scale);
    }

    public static boolean isDriveGpsEnabled() {
        return Preferences.getDriveGps();
    }

    public static void setDriveGpsEnabled(boolean enabled) {
        Preferences.setDriveGps(enabled);
    }

    public static boolean isFirstDriveLaunch() {
        return Preferences.firstDrive();
    }

    public static void setFirstDriveLaunchDone() {
        Preferences.setDriveOpened();
    }

    /**
     * Whether the drive screen is to be reopened when the app comes back.
     */
    public static void setDriveModeActive(boolean active) {
        Preferences.setLastActivityDrive(active);
    }

    public static Theme.Style getThemeStyle() {
        // Only a stored LIGHT gives Theme.Style.LIGHT. Any other stored type reads as DARK.
        return Preferences.getDriveTheme() == cz.lorrolin.netmonster.core.Theme.Type.LIGHT ? Theme.Style.LIGHT : Theme.Style.DARK;
    }

    public static void setThemeStyle(Theme.Style style) {
        // Any style other than LIGHT is stored as DARK.
        Preferences.setDriveTheme(style == Theme.Style.LIGHT ? cz.lorrolin.netmonster.core.Theme.Type.LIGHT : cz.lorrolin.netmonster.core.Theme.Type.DARK);
    }

    public static int getSelectedCellIndex() {
        return Preferences.preferences.getInt(SELECTED_CELL, 0);
    }

    public static void setSelectedCellIndex(int index) {
        Preferences.preferences.edit().putInt(SELECTED_CELL, index).apply();
    }

    public static int getNotificationPriority() {
        return Preferences.getNotificationPriority();
    }

    public static boolean isStopActionEnabled() {
        return Preferences.isNotificationButtonsEnabled();
    }

    public static boolean isAggregationIconEnabled() {
        // This is true only for BAND_WITH_AGGREGATION, and false for BAND, NETWORK_TYPE and PLAIN.
        return PreferencesKt.getNotificationIcon() == ModuleRequest.BAND_WITH_AGGREGATION;
    }

    public static boolean isNewBelteRixEnabled() {
        return Preferences.isNewCellNotificationEnabled();
    }

    public static boolean isAlarmHomeCountryOnly() {
        // Unlike the other alarm settings, this one comes from AppPreferences rather than
        // Preferences.
        return AppPreferences.isCountryStrict();
    }

    public static boolean isAlarmVibrationEnabled() {
        return Preferences.isNewCellNotificationVibrationEnabled();
    }

    public static String getAlarmSound() {
        return Preferences.getRingtoneUri();
    }
}
