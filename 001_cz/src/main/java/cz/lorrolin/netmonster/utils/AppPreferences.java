/*
 * Static facade over the app's default SharedPreferences: init stores one shared instance in
 * prefs, and each getter and setter afterwards works on a single key through it. Getters supply
 * their own default when a key is absent, and some also fold in the SDK level or the device model.
 * Enums are persisted either as ordinals or as string keys mapped back through their companions.
 * Numeric list choices are stored as strings and parsed on read, and the search bundle is stored
 * as Moshi JSON. Setters write with apply, so later getters see the new value at once while the
 * disk write runs in the background.
 */
package cz.lorrolin.netmonster.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.core.theme.ColorTheme;
import cz.lorrolin.netmonster.model.SearchBundle;

import data.EraseFilter;
import app.model.ExportRequest;
import importing.ImportSection;

import java.io.IOException;
import java.util.ArrayList;

public class AppPreferences {
    /**
     * Key names under which values are persisted; renaming one leaves any value already saved
     * under the old name unread.
     */
    private static final String IMPORT_HELP_SHOWN = "import_help_shown";
    private static final String EXPORT_FORMAT = "export_format";
    private static final String EXPORT_FILTER = "export_filter";
    private static final String EXPORT_SORT = "export_sort";
    private static final String ERASE_FILTER = "erase_filter";
    private static final String EDIT_HELP_SHOWN = "edit_help_shown";
    private static final String EDIT_MANTA = "edit_manta";
    private static final String EDIT_NEARBY = "edit_nearby";
    private static final String MANTA = "manta";
    private static final String MANTA_SMART_PAUSE = "manta_smart_pause";
    private static final String MANTA_AUTO_STOP = "manta_auto_stop";
    private static final String MANTA_SHARING_ENABLED = "manta_sharing_enabled";
    private static final String MANTA_CALIBRATED = "manta_calibrated";
    private static final String IMPORT_SECTION = "import_section";
    private static final String THEME = "netmonster_theme";
    private static final String DRIVE_THEME = "drive_theme";
    private static final String SCALE_RATIO = "scale_ratio";
    /**
     * Shared by every accessor and null until init runs, so calling any getter or setter before
     * init throws a NullPointerException.
     */
    protected static SharedPreferences prefs;
    private static final String SHARE_AUTHOR = "share_author";
    private static final String SHARE_EMAIL = "share_email";
    private static final String SEARCH_BUNDLE = "search_bundle";
    private static final String ETAG_MCC_MNC = "etag_mcc_mnc";
    public static final String DRIVE_USE_GPS = "drive_use_gps";
    private static final String OFFER_UPDATE_PREFIX = "offer_update_";
    private static final String DRIVE_FIRST = "drive_first";
    /**
     * Public map keys, so other code can check them with hasKey or watch them for changes.
     */
    public static final String MAP_LAYER_TYPE_CELL_PICK = "map_layer_type_cell_pick";
    public static final String MAP_LAYER_CENTERING_PREFIX = "map_layer_centering_";
    public static final String MAP_LAYER_TYPE_PREFIX = "map_layer_type_";

    //region Settings
    public static final String LOG_OPERATOR_PREFIX = "settings_log_operator_";
    /**
     * Settings keys are public so they can be referenced outside this class; the getters here
     * still supply their own defaults when a key is missing.
     */
    public static final String CID_BRACKETING = "general_cid_bracketing";
    public static final String GSM_CELLS = "general_gsm_cells";
    public static final String TA_LTE = "general_ta_lte";
    public static final String LOG_FILTERING = "log_filtering_2";
    public static final String SHOW_TECHNOLOGY = "showTechnology";
    public static final String MONITOR_FETCHING = "settings_monitor_fetching";
    public static final String NEW_CELL = "settings_newCell";
    public static final String NEW_CELL_COUNTRY_STRICT = "settings_newCell_countryStrict";
    public static final String NEW_CELL_VIBRATE = "settings_newCell_vibrate";
    public static final String NOTIFICATION_RINGTONE = "notificationRingtone";
    public static final String SECONDARY_COLLAPSED = "settings_monitor_secondary_collapsed";
    public static final String GENERAL_BAND = "settings_general_band";
    public static final String HIGHLIGHT_CONFLICTS = "highlightConflicts";
    public static final String STRICT_MODE = "settings_monitor_strictMode";
    public static final String LTE_ADVANCED = "settings_monitor_lte_advanced";
    public static final String KEEP_AWAKE = "settings_general_keepAwake";
    public static final String NOTIFICATION = "settings_notification";
    public static final String NOTIFICATION_SIM = "settings_notification_sim";
    public static final String NOTIFICATION_PRIORITY = "settings_notification_priority";
    public static final String NOTIFICATION_ACTIONS = "settings_notification_actions";
    public static final String NOTIFICATION_GROUP = "settings_notification_group";
    public static final String AUTOSTART = "settings_autostart";
    //endregion


    public static void init(@NonNull Context context) {
        // Must run once, for example at application start, before any other method; calling it
        // again simply replaces the shared instance.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isCidBracketing() {
        return prefs.getBoolean(CID_BRACKETING, false);
    }

    public static boolean isEditHelpShown() {
        return prefs.getBoolean(EDIT_HELP_SHOWN, false);
    }

    public static boolean isEditManta() {
        // Defaults to true, so this option is on until the user stores false through setEditManta.
        return prefs.getBoolean(EDIT_MANTA, true);
    }

    public static boolean isEditNearby() {
        return prefs.getBoolean(EDIT_NEARBY, true);
    }

    public static boolean isMonitorFetching() {
        return prefs.getBoolean(MONITOR_FETCHING, true);
    }

    public static boolean isNotificationGroup() {
        return prefs.getBoolean(NOTIFICATION_GROUP, true);
    }

    public static boolean isGsmCells() {
        return prefs.getBoolean(GSM_CELLS, false);
    }

    public static boolean isImportHelpShown() {
        return prefs.getBoolean(IMPORT_HELP_SHOWN, false);
    }

    public static boolean isKeepAwake() {
        return prefs.getBoolean(KEEP_AWAKE, false);
    }

    public static boolean isLteAdvanced() {
        // True only when the stored flag (default true) is set and the device runs below Android
        // P; on P and later it is always false, whatever is stored.
        return prefs.getBoolean(LTE_ADVANCED, true) &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
    }

    public static boolean isMantaAutoStop() {
        return prefs.getBoolean(MANTA_AUTO_STOP, false);
    }

    public static boolean isMantaCalibrated() {
        return prefs.getBoolean(MANTA_CALIBRATED, false);
    }

    public static boolean isManta() {
        return prefs.getBoolean(MANTA, false);
    }

    public static boolean isMantaSharingEnabled() {
        return prefs.getBoolean(MANTA_SHARING_ENABLED, true);
    }

    public static boolean isMantaSmartPause() {
        return prefs.getBoolean(MANTA_SMART_PAUSE, true);
    }

    public static boolean isNewCellCountryStrict() {
        return prefs.getBoolean(NEW_CELL_COUNTRY_STRICT, false);
    }

    public static boolean isOfferUpdate(String code) {
        // Each code gets its own key, for example code "x1" reads "offer_update_x1"; a code that
        // was never stored defaults to true.
        return prefs.getBoolean(OFFER_UPDATE_PREFIX + code, true);
    }

    public static boolean isNewCell() {
        // From Android O onward this always returns true, and the stored flag only matters on
        // older devices.
        return prefs.getBoolean(NEW_CELL, false) ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isNewCellVibrate() {
        return prefs.getBoolean(NEW_CELL_VIBRATE, false);
    }

    public static boolean isNotification() {
        return prefs.getBoolean(NOTIFICATION, true);
    }

    public static boolean isNotificationActions() {
        return prefs.getBoolean(NOTIFICATION_ACTIONS, true);
    }

    public static boolean isDriveFirst() {
        return prefs.getBoolean(DRIVE_FIRST, true);
    }

    public static boolean isDriveUseGps() {
        return prefs.getBoolean(DRIVE_USE_GPS, false);
    }

    public static boolean isSecondaryCollapsed() {
        return prefs.getBoolean(SECONDARY_COLLAPSED, false);
    }

    public static boolean isStrictMode() {
        return prefs.getBoolean(STRICT_MODE, false);
    }

    public static void setOfferUpdate(String code, boolean show) {
        // Writes the same per-code key that isOfferUpdate reads, so false suppresses the offer for
        // that code alone.
        prefs.edit().putBoolean(OFFER_UPDATE_PREFIX + code, show).apply();
    }

    public static void clearDriveFirst() {
        // Only ever writes false; nothing in this class sets the flag back to true other than
        // clearing the stored data.
        prefs.edit().putBoolean(DRIVE_FIRST, false).apply();
    }

    public static void markEditHelpShown() {
        prefs.edit().putBoolean(EDIT_HELP_SHOWN, true).apply();
    }

    public static void markImportHelpShown() {
        prefs.edit().putBoolean(IMPORT_HELP_SHOWN, true).apply();
    }

    public static void setStrictMode(boolean strictMode) {
        prefs.edit().putBoolean(STRICT_MODE, strictMode).apply();
    }

    public static void setDriveUseGps(boolean useGps) {
        prefs.edit().putBoolean(DRIVE_USE_GPS, useGps).apply();
    }

    public static void setLteAdvanced(boolean lteAdvanced) {
        prefs.edit().putBoolean(LTE_ADVANCED, lteAdvanced).apply();
    }

    public static void setTaLte(@NonNull String ta) {
        prefs.edit().putString(TA_LTE, ta).apply();
    }

    public static void setMantaAutoStop(boolean autoStop) {
        prefs.edit().putBoolean(MANTA_AUTO_STOP, autoStop).apply();
    }

    public static void setMantaCalibrated(boolean calibrated) {
        prefs.edit().putBoolean(MANTA_CALIBRATED, calibrated).apply();
    }

    public static void setManta(boolean enabled) {
        prefs.edit().putBoolean(MANTA, enabled).apply();
    }

    public static void setMantaSharingEnabled(boolean enabled) {
        prefs.edit().putBoolean(MANTA_SHARING_ENABLED, enabled).apply();
    }

    public static void setMantaSmartPause(boolean smartPause) {
        prefs.edit().putBoolean(MANTA_SMART_PAUSE, smartPause).apply();
    }

    public static void setEditManta(boolean editManta) {
        prefs.edit().putBoolean(EDIT_MANTA, editManta).apply();
    }

    public static void setEditNearby(boolean editNearby) {
        prefs.edit().putBoolean(EDIT_NEARBY, editNearby).apply();
    }

    public static void setTheme(ColorTheme theme) {
        // Stored as an ordinal, so reordering ColorTheme constants changes which theme saved
        // values map to.
        prefs.edit().putInt(THEME, theme.ordinal()).apply();
    }

    public static void setEraseFilter(@NonNull EraseFilter filter) {
        prefs.edit().putString(ERASE_FILTER, filter.getKey()).apply();
    }

    @NonNull
    public static EraseFilter getEraseFilter() {
        // The stored string key is mapped back through the companion; the default key is used when
        // nothing has been saved yet.
        String value = prefs.getString(ERASE_FILTER, EraseFilter.Companion.getDefault().getKey());
        return EraseFilter.Companion.fromKey(value);
    }

    @NonNull
    public static ExportRequest.CellSortOrder getExportSort() {
        String value = prefs.getString(EXPORT_SORT, ExportRequest.CellSortOrder.Companion.getDefault().getKey());
        return ExportRequest.CellSortOrder.Companion.fromKey(value);
    }

    public static void setExportSort(@NonNull ExportRequest.CellSortOrder order) {
        prefs.edit().putString(EXPORT_SORT, order.getKey()).apply();
    }

    @NonNull
    public static ExportRequest.ExportFilter getExportFilter() {
        String value = prefs.getString(EXPORT_FILTER, ExportRequest.ExportFilter.Companion.getDefault().getKey());
        return ExportRequest.ExportFilter.Companion.fromKey(value);
    }

    public static void setExportFilter(@NonNull ExportRequest.ExportFilter filter) {
        prefs.edit().putString(EXPORT_FILTER, filter.getKey()).apply();
    }

    @NonNull
    public static ExportRequest.ExportFormat getExportFormat() {
        String value = prefs.getString(EXPORT_FORMAT, ExportRequest.ExportFormat.Companion.getDefault().getKey());
        return ExportRequest.ExportFormat.Companion.fromKey(value);
    }

    public static void setExportFormat(@NonNull ExportRequest.ExportFormat format) {
        prefs.edit().putString(EXPORT_FORMAT, format.getKey()).apply();
    }

    public static void setLogFiltering(@NonNull CellFilter option) {
        // Stored as an ordinal that getLogFiltering uses directly as an array index, so
        // CellFilter's declaration order must stay stable.
        prefs.edit().putInt(LOG_FILTERING, option.ordinal()).apply();
    }

    public static void setSearchBundle(@NonNull JsonAdapter<SearchBundle> jsonAdapter, @NonNull SearchBundle filters) {
        // The caller passes the adapter, so reads and writes must use adapters of a compatible
        // shape for getSearchBundle to parse the stored JSON.
        prefs.edit().putString(SEARCH_BUNDLE, jsonAdapter.toJson(filters)).apply();
    }

    public static boolean hasKey(String key) {
        // Reports whether any value is stored under the raw key, whatever its type, even if it is
        // equal to a getter's default.
        return prefs.contains(key);
    }

    public static int getLogOperator() {
        // The value is stored as a string and parsed on read, so a non-numeric stored string
        // throws NumberFormatException; it defaults to 1.
        return Integer.valueOf(prefs.getString(LOG_OPERATOR_PREFIX, "1"));
    }

    @NonNull
    public static CellFilter getLogFiltering() {
        // Index 0 is the default, so an unset preference gives the first CellFilter constant.
        return CellFilter.values()[prefs.getInt(LOG_FILTERING, 0)];
    }

    public static int getMapLayerType() {
        // Stored as a string by setMapLayerType and parsed back here, with 0 as the default.
        return Integer.parseInt(prefs.getString(MAP_LAYER_TYPE_PREFIX, "0"));
    }

    public static int getMapLayerCellPick() {
        return Integer.parseInt(prefs.getString(MAP_LAYER_TYPE_CELL_PICK, "0"));
    }

    public static int getMapLayerCentering() {
        return Integer.valueOf(prefs.getString(MAP_LAYER_CENTERING_PREFIX, "3"));
    }

    public static int getNotificationPriority() {
        // Clamped to at most 0: a stored "1" gives 0, while "-2" stays -2.
        return Math.min(Integer.valueOf(prefs.getString(NOTIFICATION_PRIORITY, "0")), 0);
    }

    public static float getScaleRatio() {
        return prefs.getFloat(SCALE_RATIO, 1f);
    }

    public static String getEtagMccMnc() {
        // Returns null when no value has been saved.
        return prefs.getString(ETAG_MCC_MNC, null);
    }

    public static boolean isAutostart() {
        // Returns false from Android R onward, even if true is stored.
        return prefs.getBoolean(AUTOSTART, false) &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.R;

    }

    public static boolean isHighlightConflicts() {
        return prefs.getBoolean(HIGHLIGHT_CONFLICTS, true);
    }

    public static boolean isShowTechnology() {
        return prefs.getBoolean(SHOW_TECHNOLOGY, true);
    }

    public static String getNotificationRingtone() {
        // Falls back to the path part of the system default notification URI when no ringtone has
        // been chosen.
        return prefs.getString(NOTIFICATION_RINGTONE, Settings.System.DEFAULT_NOTIFICATION_URI.getPath());
    }

    public static int getTaLte() {
        // The default depends on the device model: any model name containing "nexus", in any case,
        // defaults to 144, and all others default to 78. A stored value always wins over this
        // default.
        String defaultTa = Build.MODEL.toLowerCase().contains("nexus") ? "144" : "78";
        return Integer.parseInt(prefs.getString(TA_LTE, defaultTa));
    }

    @NonNull
    public static String getShareAuthor() {
        // An empty string means no author has been saved, so callers never receive null from here.
        return prefs.getString(SHARE_AUTHOR, "");
    }


    @NonNull
    public static String getShareEmail() {
        return prefs.getString(SHARE_EMAIL, "");
    }

    @NonNull
    public static SearchBundle getSearchBundle(@NonNull JsonAdapter<SearchBundle> jsonAdapter) {
        // An unset key yields "{}", which the adapter parses like any other stored JSON.
        String filtersJson = prefs.getString(SEARCH_BUNDLE, "{}");

        try {
            return jsonAdapter.fromJson(filtersJson);
        } catch (JsonDataException | IOException e) {
            // Used when the stored JSON cannot be read: an empty list of filters, six flags set to
            // true, and the MCC search menu item selected.
            return new SearchBundle(
                    new ArrayList<>(), true, true,
                    true, true, true, true,
                    R.id.menu_search_mcc);
        }
    }

    @NonNull
    public static ImportSection getImportSection() {
        // Stored by its id rather than its ordinal; the NETMONSTER_FOLDER id is the default.
        return ImportSection.Companion.fromId(
                prefs.getInt(IMPORT_SECTION, ImportSection.NETMONSTER_FOLDER.getId())
        );
    }

    public static ColorTheme getTheme() {
        // The default is DARK, switched to SYSTEM from Android Q onward; a theme stored through
        // setTheme overrides either default.
        int defTheme = ColorTheme.DARK.ordinal();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            defTheme = ColorTheme.SYSTEM.ordinal();
        }
        return ColorTheme.values()[prefs.getInt(THEME, defTheme)];
    }

    @NonNull
    public static ColorTheme getDriveTheme() {
        // The drive theme is kept separately from the main theme and always defaults to DARK.
        return ColorTheme.values()[prefs.getInt(DRIVE_THEME, ColorTheme.DARK.ordinal())];
    }

    public static void setAutostart(boolean enabled) {
        prefs.edit().putBoolean(AUTOSTART, enabled).apply();
    }

    public static void setMapLayerType(int value) {
        // Written as a string so that getMapLayerType, which parses strings, can read it back.
        prefs.edit().putString(MAP_LAYER_TYPE_PREFIX, String.valueOf(value)).apply();
    }

    public static void setMapLayerCellPick(int value) {
        prefs.edit().putString(MAP_LAYER_TYPE_CELL_PICK, String.valueOf(value)).apply();
    }

    public static void setMapLayerCentering(int value) {
        prefs.edit().putString(MAP_LAYER_CENTERING_PREFIX, String.valueOf(value)).apply();
    }

    public static void setShareAuthor(@NonNull String author) {
        prefs.edit().putString(SHARE_AUTHOR, author).apply();
    }

    public static void setShareEmail(@NonNull String email) {
        prefs.edit().putString(SHARE_EMAIL, email).apply();
    }

    public static void setEtagMccMnc(String etag) {
        // Passing null here removes the key, so getEtagMccMnc then returns null.
        prefs.edit().putString(ETAG_MCC_MNC, etag).apply();
    }

    public static void setImportSection(@NonNull ImportSection section) {
        prefs.edit().putInt(IMPORT_SECTION, section.getId()).apply();
    }

    public static void setNotificationRingtone(@NonNull String ringTone) {
        prefs.edit().putString(NOTIFICATION_RINGTONE, ringTone).apply();
    }

    public static void setScaleRatio(float value) {
        // A value of 1f is what the getter returns when nothing is stored.
        prefs.edit().putFloat(SCALE_RATIO, value).apply();
    }

    public static void setDriveTheme(@NonNull ColorTheme theme) {
        prefs.edit().putInt(DRIVE_THEME, theme.ordinal()).apply();
    }

    public static void setSecondaryCollapsed(boolean collapsed) {
        prefs.edit().putBoolean(SECONDARY_COLLAPSED, collapsed).apply();
    }
}
