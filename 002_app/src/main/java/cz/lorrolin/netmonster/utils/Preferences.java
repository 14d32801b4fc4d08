/*
 * Keeps app settings in the default SharedPreferences through static getters and setters that all
 * share one static field, which the constructor fills. An instance must be built with a Context
 * before any static method runs, because until then that field is null. Keys are either string
 * literals here or string resources resolved through the App instance when the class is first
 * loaded, so that instance must exist by then. Setters use apply, so later reads see the new value
 * at once while the disk write happens in the background. Enums are stored as ordinals and list
 * choices as numeric strings parsed on read.
 */
package cz.lorrolin.netmonster.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.google.gson.Gson;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.Theme;
import cz.lorrolin.netmonster.model.SearchBundle;

/**
 * Wrapper for default shared preferences. Contains global preferences and
 * preferences used in fragments.
 */
public class Preferences {

    /**
     * Prefix of keys that tell whether reflection is allowed for a given name
     */
    public static final String PREFS_REFLECTION_ = "reflection_";
    /**
     * Changing any of these literal key strings makes values saved under the old key unreachable,
     * and the getters then fall back to their defaults.
     */
    public static final String PREFS_DRIVE_GPS = "drive_use_gps";
    public static final String PREFS_LOG_FILTER = "log_filtering_2";
    public static final String PREFS_MONITOR_STRICT_MODE = "settings_monitor_strictMode";

    /*
     * String resources
     */
    public static final String PREFS_NOTIFY_BUTTONS = App.getInstance().getString(R.string.settings_notif_base_action_key);
    public static final String PREFS_NOTIFY_AFTER_BOOT_ENDS = App.getInstance().getString(R.string.settings_autostart_key);
    public static final String PREFS_NOTIFY_LTE_CC = App.getInstance().getString(R.string.settings_general_lteca_key);
    public static final String PREFS_LOG_OPERATOR = App.getInstance().getString(R.string.settings_log_operator_key);
    public static final String PREFS_LOG_TECHNOLOGY = App.getInstance().getString(R.string.settings_log_technology_key);
    public static final String PREFS_LOG_CONFLICTS = App.getInstance().getString(R.string.settings_log_conflicts_key);
    public static final String PREFS_GENERAL_KEEP_AWAKE = App.getInstance().getString(R.string.settings_general_keep_awake_key);
    public static final String PREFS_GENERAL_BRACKETING = App.getInstance().getString(R.string.settings_general_cid_key);
    public static final String PREFS_GENERAL_GSM_NEIGHBOURS = App.getInstance().getString(R.string.settings_general_gsm_cells);
    public static final String PREFS_GENERAL_TA = App.getInstance().getString(R.string.settings_general_ta_key);
    public static final String PREFS_MAP_TYPE = App.getInstance().getString(R.string.settings_map_layer_key);
    public static final String PREFS_MAP_CENTERING = App.getInstance().getString(R.string.settings_map_centering_key);
    public static final String PREFS_MAP_TYPE_CELL_PICK = App.getInstance().getString(R.string.settings_map_layer_cell_pick_key);
    public static final String PREFS_NOTIFY_SOUND = App.getInstance().getResources().getString(R.string.settings_notif_sound_key);

    public static final String PREFS_NOTIFY_BASE = "settings_notification";
    public static final String PREFS_NOTIFY_NEW_CELL = "settings_newCell";
    public static final String PREFS_NOTIFY_NEW_CELL_VIBRATION = "settings_newCell_vibrate";
    public static final String PREFS_NOTIFY_PRIORITY = "settings_notification_priority";
    private static final String THEME = "netmonster_theme";
    private static final String THEME_DRIVE = "drive_theme";
    private static final String LAST_ACTIVITY = "last_activity";
    private static final String OVERRIDE_RSRP = "override_rsrp";
    private static final String OVERRIDE_MAIN_LTE = "override_main_lte";
    private static final String OVERRIDE_SNR = "override_snr";
    private static final String OVERRIDE_RSRQ = "override_rsrq";
    private static final String DRIVE_SCALE_RATIO = "scale_ratio";
    private static final String DRIVE_FIRST = "drive_first";
    private static final String OFFER_UPDATE = "offer_update_";
    public static final String PREFS_NOTIFY_SIM = App.getInstance().getString(R.string.settings_notif_sim_key);
    private static final String PREFS_SEARCH_CACHE = "search_bundle";
    private static final String PREFS_SHARE_AUTHOR = "share_author";
    private static final String MCC_MNC_TABLE_ETAG = "etag_mcc_mnc";
    /**
     * Shared by every static method; each new Preferences instance replaces it with the default
     * preferences of the given context.
     */
    static SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Whether preference with a given key exists
     *
     * @param key key of desired preference
     * @return true if preference exists, otherwise false
     */
    public static boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * Returns theme state
     *
     * @return theme used in app
     */
    public static Theme.Type getTheme() {
        // Indexes Theme.Type.values() with the stored ordinal, LIGHT when unset. Reordering the
        // enum changes which theme a saved number means, and a number past the end throws
        // ArrayIndexOutOfBoundsException.
        return Theme.Type.values()[preferences.getInt(THEME, Theme.Type.LIGHT.ordinal())];
    }

    /**
     * Sets active theme used in app
     *
     * @param type what theme to set
     */
    public static void setTheme(Theme.Type type) {
        preferences.edit().putInt(THEME, type.ordinal()).apply();
    }

    /**
     * Theme used in drive mode
     *
     * @return drive theme, dark by default
     */
    public static Theme.Type getDriveTheme() {
        // Same ordinal scheme as getTheme but under its own key, so the app theme and the drive
        // theme are stored separately.
        return Theme.Type.values()[preferences.getInt(THEME_DRIVE, Theme.Type.DARK.ordinal())];
    }


    public static void setDriveTheme(Theme.Type type) {
        preferences.edit().putInt(THEME_DRIVE, type.ordinal()).apply();
    }

    public static boolean getLastActivityDrive() {
        // False when nothing was saved.
        return preferences.getBoolean(LAST_ACTIVITY, false);
    }

    public static void setLastActivityDrive(boolean isOn) {
        preferences.edit().putBoolean(LAST_ACTIVITY, isOn).apply();
    }

    public static boolean overrideRsrp() {
        return preferences.getBoolean(OVERRIDE_RSRP, false);
    }

    public static void setOverrideRsrp(boolean bool) {
        preferences.edit().putBoolean(OVERRIDE_RSRP, bool).apply();
    }

    public static void setOverrideMainLte(boolean bool) {
        preferences.edit().putBoolean(OVERRIDE_MAIN_LTE, bool).apply();
    }

    public static boolean overrideMainLte() {
        return preferences.getBoolean(OVERRIDE_MAIN_LTE, false);
    }

    public static boolean overrideRsrq() {
        return preferences.getBoolean(OVERRIDE_RSRQ, false);
    }

    public static void setOverrideRsrq(boolean bool) {
        preferences.edit().putBoolean(OVERRIDE_RSRQ, bool).apply();
    }

    public static boolean overrideSnr() {
        return preferences.getBoolean(OVERRIDE_SNR, false);
    }

    public static void setOverrideSnr(boolean bool) {
        preferences.edit().putBoolean(OVERRIDE_SNR, bool).apply();
    }

    public static void switchTheme() {
        // Only LIGHT maps to DARK, so any other stored type, DARK included, switches to LIGHT.
        setTheme(getTheme() == Theme.Type.LIGHT ? Theme.Type.DARK : Theme.Type.LIGHT);
    }

    public static void setScaleRatio(float ratio) {
        preferences.edit().putFloat(DRIVE_SCALE_RATIO, ratio).apply();
    }

    public static float getScaleRatio() {
        // A ratio of 1 is returned until setScaleRatio stores one.
        return preferences.getFloat(DRIVE_SCALE_RATIO, 1f);
    }

    public static boolean firstDrive() {
        // True until setDriveOpened stores false under the same key.
        return preferences.getBoolean(DRIVE_FIRST, true);
    }

    public static void setDriveOpened() {
        preferences.edit().putBoolean(DRIVE_FIRST, false).apply();
    }

    public static boolean isNewCellNotificationEnabled() {
        // On Android O (API 26) and newer this is always true whatever is stored; on older
        // versions the stored value decides, default false.
        return preferences.getBoolean(PREFS_NOTIFY_NEW_CELL, false) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isNewCellNotificationVibrationEnabled() {
        return preferences.getBoolean(PREFS_NOTIFY_NEW_CELL_VIBRATION, false);
    }

    public static int getNotificationPriority() {
        // The priority is stored as a string and capped at 0: stored "-1" gives -1, stored "2"
        // gives 0, and unset gives 0. A non-numeric string throws NumberFormatException.
        return Math.min(Integer.valueOf(preferences.getString(PREFS_NOTIFY_PRIORITY, "0")), 0);
    }

    /**
     * Returns if we should show action buttons in notification
     *
     * @return true if buttons should be visible
     */
    public static boolean isNotificationButtonsEnabled() {
        return preferences.getBoolean(PREFS_NOTIFY_BUTTONS, true);
    }

    public static boolean isNotificationEnabled() {
        return preferences.getBoolean(PREFS_NOTIFY_BASE, true);
    }

    public static boolean isAutostartEnabled() {
        return preferences.getBoolean(PREFS_NOTIFY_AFTER_BOOT_ENDS, false);
    }

    public static boolean isStrictModeEnabled() {
        return preferences.getBoolean(PREFS_MONITOR_STRICT_MODE, false);
    }

    public static void setStrictMode(boolean strict) {
        preferences.edit().putBoolean(PREFS_MONITOR_STRICT_MODE, strict).apply();
    }

    public static void setMapType(int type) {
        // Written as a string because getMapType reads it back as a string and parses it.
        preferences.edit().putString(PREFS_MAP_TYPE, String.valueOf(type)).apply();
    }

    public static int getMapType() {
        // Parses the stored string, default "0"; text that is not a number makes Integer.valueOf
        // throw NumberFormatException.
        return Integer.valueOf(preferences.getString(PREFS_MAP_TYPE, "0"));
    }

    public static void setMapTypeCellPick(int type) {
        preferences.edit().putString(PREFS_MAP_TYPE_CELL_PICK, String.valueOf(type)).apply();
    }

    public static int getMapTypeCellPick() {
        // Separate key from getMapType, with default "1" instead of "0".
        return Integer.valueOf(preferences.getString(PREFS_MAP_TYPE_CELL_PICK, "1"));
    }

    public static void setCentering(int centering) {
        preferences.edit().putString(PREFS_MAP_CENTERING, String.valueOf(centering)).apply();
    }

    public static int getCentering() {
        // Parsed the same way, default "3".
        return Integer.valueOf(preferences.getString(PREFS_MAP_CENTERING, "3"));
    }

    public static void setDriveGps(boolean enabled) {
        preferences.edit().putBoolean(PREFS_DRIVE_GPS, enabled).apply();
    }


    public static boolean getDriveGps() {
        return preferences.getBoolean(PREFS_DRIVE_GPS, false);
    }

    public static int getLogOperatorNameShow() {
        // Parsed the same way, default "1".
        return Integer.valueOf(preferences.getString(PREFS_LOG_OPERATOR, "1"));
    }

    public static boolean getShowConflicts() {
        return preferences.getBoolean(PREFS_LOG_CONFLICTS, true);
    }

    public static boolean getLogTechnologyEnabled() {
        return preferences.getBoolean(PREFS_LOG_TECHNOLOGY, true);
    }

    public static boolean isKeepScreenOn() {
        return preferences.getBoolean(PREFS_GENERAL_KEEP_AWAKE, false);
    }

    public static boolean isCidBracketingEnabled() {
        return preferences.getBoolean(PREFS_GENERAL_BRACKETING, false);
    }

    /**
     * Should display dialog to offer update for desired technology?
     *
     * @param technology makes the setting unique
     */
    public static boolean shouldOfferUpdate(String technology) {
        // The key is the prefix plus the given text, so technology "LTE" reads "offer_update_LTE";
        // each technology defaults to true until the two-argument overload stores false for it.
        return preferences.getBoolean(OFFER_UPDATE + technology, true);
    }

    public static void shouldOfferUpdate(String technology, boolean shouldOffer) {
        // Writes the same prefixed key that the one-argument overload reads.
        preferences.edit().putBoolean(OFFER_UPDATE + technology, shouldOffer).apply();
    }


    public static String getRingtoneUri() {
        // The default is the full URI string of the system default notification URI.
        return preferences.getString(PREFS_NOTIFY_SOUND, Settings.System.DEFAULT_NOTIFICATION_URI.toString());
    }

    public static void setRingtoneUri(String uri) {
        // Once a URI is stored, the system default used by getRingtoneUri is no longer returned.
        preferences.edit().putString(PREFS_NOTIFY_SOUND, uri).apply();
    }

    public static FilterOption getFilterForLog() {
        // Indexes FilterOption.values() with the stored ordinal, so the default is the first
        // constant; reordering FilterOption changes the meaning of saved values.
        return FilterOption.values()[preferences.getInt(PREFS_LOG_FILTER, 0)];
    }

    public static void setFilterForLog(FilterOption filter) {
        preferences.edit().putInt(PREFS_LOG_FILTER, filter.ordinal()).apply();
    }

    public static String getShareAuthor() {
        // Returns an empty string when unset.
        return preferences.getString(PREFS_SHARE_AUTHOR, "");
    }

    public static void setShareAuthor(String author) {
        preferences.edit().putString(PREFS_SHARE_AUTHOR, author).apply();
    }

    public static boolean isGsmNeighboursLoggingEnabled() {
        return preferences.getBoolean(PREFS_GENERAL_GSM_NEIGHBOURS, false);
    }

    public static void saveSearchBundle(SearchBundle bundle) {
        Gson gson = new Gson();
        // Serializes the whole bundle to JSON with Gson and stores it under one key, replacing any
        // earlier bundle.
        preferences.edit().putString(PREFS_SEARCH_CACHE, gson.toJson(bundle)).apply();
    }

    public static SearchBundle getSearchBundle() {
        Gson gson = new Gson();
        // When unset, the string "{}" is parsed, which gives a SearchBundle with only default
        // field values instead of null.
        return gson.fromJson(preferences.getString(PREFS_SEARCH_CACHE, "{}"), SearchBundle.class);
    }

    public static int getPreferredSimForNotification() {
        // Stored as an int, unlike the other resource-keyed list settings, which are stored as
        // strings.
        return preferences.getInt(PREFS_NOTIFY_SIM, 0);
    }

    public static void setPreferredSimForNotification(int sim) {
        preferences.edit().putInt(PREFS_NOTIFY_SIM, sim).apply();
    }

    public static void disableReflectionFor(String name) {
        // Stores false under the prefix plus the name; isReflectionEnabled treats any name that
        // was never disabled as enabled.
        preferences.edit().putBoolean(PREFS_REFLECTION_ + name, false).apply();
    }

    public static boolean isReflectionEnabled(String name) {
        return preferences.getBoolean(PREFS_REFLECTION_ + name, true);
    }

    public static int getTaConversionUnit() {
        // Parses the stored string; when unset the default is "144" if the lowercased device model
        // contains "nexus", otherwise "78".
        return Integer.valueOf(preferences.getString(PREFS_GENERAL_TA, Build.MODEL.toLowerCase().contains("nexus") ? "144" : "78"));
    }

    public static String getOperatorEtag() {
        // Null means no etag has been stored yet.
        return preferences.getString(MCC_MNC_TABLE_ETAG, null);
    }

    public static void setOperatorEtag(String etag) {
        preferences.edit().putString(MCC_MNC_TABLE_ETAG, etag).apply();
    }

    public static boolean showCCInNotification() {
        // Defaults to true when unset.
        return preferences.getBoolean(PREFS_NOTIFY_LTE_CC, true);
    }
}
