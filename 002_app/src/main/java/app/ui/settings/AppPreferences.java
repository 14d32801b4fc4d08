/*
 * Static accessors over the app's default SharedPreferences. Each getter reads one key with a
 * hard-coded default, and each setter writes the value back with apply(), which queues the disk
 * write without blocking the caller. init must run before any other call, because every accessor
 * dereferences the shared preferences field. Enum-like values are stored as ordinals, ids, key
 * strings or numeric strings, so the conversions on the read side and the write side must stay in
 * step. Some defaults, and some results, depend on the running Android version or the device
 * model.
 */
package app.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;

import cz.lorrolin.netmonster.model.SearchBundle;

import org.jetbrains.annotations.NotNull;

import app.edit.CellType;
import app.edit.CellTypeKt;

import export.model.EraseFilter;
import export.model.ExportRequest;

import importing.ImportSection;

import java.io.IOException;
import java.util.ArrayList;

import app.theme.ThemeMode;

import cz.lorrolin.netmonster.utils.FilterOption;

@Deprecated
public class AppPreferences {

    public static final String KEY_NETMONSTER_THEME = "netmonster_theme";
    public static final String KEY_DRIVE_THEME = "drive_theme";
    public static final String KEY_SCALE_RATIO = "scale_ratio";
    public static final String KEY_DRIVE_FIRST = "drive_first";
    /**
     * Prefix that is joined with a file name to give one flag per file; see setOfferUpdate and
     * isOfferUpdate.
     */
    public static final String KEY_OFFER_UPDATE_PREFIX = "offer_update_";
    public static final String KEY_ETAG_MCC_MNC = "etag_mcc_mnc";
    public static final String KEY_COUNTRY_STRICT = "settings_newCell_countryStrict";
    public static final String KEY_NOTIFICATION = "settings_notification";
    public static final String KEY_AUTOSTART = "settings_autostart";
    public static final String KEY_NOTIFICATION_ACTIONS = "settings_notification_actions";
    public static final String KEY_NOTIFICATION_GROUP = "settings_notification_group";
    public static final String KEY_LOG_OPERATOR = "settings_log_operator_";
    public static final String KEY_HIGHLIGHT_CONFLICTS = "highlightConflicts";
    /**
     * Holds a FilterOption ordinal, so reordering or removing FilterOption constants changes what
     * values already saved mean.
     */
    public static final String KEY_LOG_FILTERING = "log_filtering_2";
    public static final String KEY_KEEP_AWAKE = "settings_general_keepAwake";
    public static final String KEY_CID_BRACKETING = "general_cid_bracketing";
    public static final String KEY_GSM_CELLS = "general_gsm_cells";
    public static final String KEY_TA_LTE = "general_ta_lte";
    public static final String KEY_BAND = "settings_general_band";
    public static final String KEY_STRICT_MODE = "settings_monitor_strictMode";
    public static final String KEY_MONITOR_FETCHING = "settings_monitor_fetching";
    public static final String KEY_LTE_ADVANCED = "settings_monitor_lte_advanced";
    public static final String KEY_SECONDARY_COLLAPSED = "settings_monitor_secondary_collapsed";
    /**
     * Fallback that isSecondaryCollapsed uses when the key has never been written.
     */
    public static final boolean DEFAULT_SECONDARY_CELL_COLLAPSED = false;
    public static final String KEY_MAP_LAYER_TYPE = "map_layer_type_";
    public static final String KEY_MAP_LAYER_CENTERING = "map_layer_centering_";
    public static final String KEY_MAP_LAYER_TYPE_CELL_PICK = "map_layer_type_cell_pick";
    public static final String KEY_DRIVE_USE_GPS = "drive_use_gps";
    public static final String KEY_NOTIFICATION_SIM = "settings_notification_sim";
    public static final String KEY_SEARCH_BUNDLE = "search_bundle";
    public static final String KEY_SHARE_AUTHOR = "share_author";
    public static final String KEY_SHARE_EMAIL = "share_email";
    public static final String KEY_IMPORT_HELP_SHOWN = "import_help_shown";
    public static final String KEY_IMPORT_SECTION = "import_section";
    public static final String KEY_EXPORT_FORMAT = "export_format";
    public static final String KEY_EXPORT_FILTER = "export_filter";
    public static final String KEY_EXPORT_SORT = "export_sort";
    public static final String KEY_ERASE_FILTER = "erase_filter";
    public static final String KEY_EDIT_HELP_SHOWN = "edit_help_shown";
    public static final String KEY_EDIT_MANTA = "edit_manta";
    public static final String KEY_EDIT_NEARBY = "edit_nearby";
    public static final String KEY_MANTA = "manta";
    public static final String KEY_MANTA_SMART_PAUSE = "manta_smart_pause";
    public static final String KEY_MANTA_AUTO_STOP = "manta_auto_stop";
    public static final String KEY_MANTA_SHARING_ENABLED = "manta_sharing_enabled";
    public static final String KEY_MANTA_CALIBRATED = "manta_calibrated";
    public static final String KEY_BATTERY_OPTIMIZATION_WARNING = "battery_optimization_warning";
    public static final String KEY_EDIT_MODE = "edit_mode";

    /**
     * Set only by init and null until then, so any accessor called first throws
     * NullPointerException.
     */
    public static SharedPreferences preferences;

    /**
     * Calling this again rebinds every accessor to the default preferences of the new context.
     */
    public static void init(@NonNull Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isCountryStrict() {
        return preferences.getBoolean(KEY_COUNTRY_STRICT, false);
    }

    public static boolean isCidBracketing() {
        return preferences.getBoolean(KEY_CID_BRACKETING, false);
    }

    public static boolean isNotification() {
        return preferences.getBoolean(KEY_NOTIFICATION, true);
    }

    public static boolean isStrictMode() {
        return preferences.getBoolean(KEY_STRICT_MODE, false);
    }

    public static boolean isAutostart() {
        // The saved flag counts only below Android 11 (API 30). From R onward this returns false
        // whatever was saved, although setAutostart still writes the flag.
        return preferences.getBoolean(KEY_AUTOSTART, false) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    public static void setAutostart(boolean enabled) {
        preferences.edit().putBoolean(KEY_AUTOSTART, enabled).apply();
    }

    public static boolean isHighlightConflicts() {
        return preferences.getBoolean(KEY_HIGHLIGHT_CONFLICTS, true);
    }

    public static boolean isNotificationActions() {
        return preferences.getBoolean(KEY_NOTIFICATION_ACTIONS, true);
    }

    public static boolean isNotificationGroup() {
        return preferences.getBoolean(KEY_NOTIFICATION_GROUP, true);
    }

    public static boolean isKeepAwake() {
        return preferences.getBoolean(KEY_KEEP_AWAKE, false);
    }

    public static boolean isLteAdvanced() {
        // True only when the stored flag (default true) is set and the device runs below Android 9
        // (API 28). On P and later it is false even if the flag is true.
        return preferences.getBoolean(KEY_LTE_ADVANCED, true) && Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
    }

    public static int getTaLte() {
        // The value is stored as a string and parsed here. When nothing is saved, the default is
        // "144" if the lowercased model name contains "nexus" and "78" otherwise. A saved value
        // that is not an integer makes parseInt throw NumberFormatException.
        return Integer.parseInt(preferences.getString(KEY_TA_LTE, Build.MODEL.toLowerCase().contains("nexus") ? "144" : "78"));
    }

    public static boolean isGsmCells() {
        return preferences.getBoolean(KEY_GSM_CELLS, false);
    }

    @NonNull
    public static FilterOption getLogFiltering() {
        // The stored int indexes FilterOption.values(), and default 0 picks the first constant. A
        // saved ordinal beyond the current enum size throws ArrayIndexOutOfBoundsException.
        return FilterOption.values()[preferences.getInt(KEY_LOG_FILTERING, 0)];
    }

    public static void setLogFiltering(@NonNull FilterOption value) {
        preferences.edit().putInt(KEY_LOG_FILTERING, value.ordinal()).apply();
    }

    public static ThemeMode getNetmonsterTheme() {
        // The default is DARK and switches to SYSTEM on Android 10 (API 29) and later. A saved
        // ordinal overrides either default.
        int defaultVal = ThemeMode.DARK.ordinal();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            defaultVal = ThemeMode.SYSTEM.ordinal();
        }

        return ThemeMode.values()[preferences.getInt(KEY_NETMONSTER_THEME, defaultVal)];
    }

    public static void setNetmonsterTheme(ThemeMode value) {
        preferences.edit().putInt(KEY_NETMONSTER_THEME, value.ordinal()).apply();
    }

    @NonNull
    public static ThemeMode getDriveTheme() {
        // Same ordinal lookup as getLogFiltering, with DARK as the default regardless of Android
        // version.
        return ThemeMode.values()[preferences.getInt(KEY_DRIVE_THEME, ThemeMode.DARK.ordinal())];
    }

    public static void setDriveTheme(@NonNull ThemeMode value) {
        preferences.edit().putInt(KEY_DRIVE_THEME, value.ordinal()).apply();
    }

    public static float getScaleRatio() {
        // Returns 1f when no ratio has been saved.
        return preferences.getFloat(KEY_SCALE_RATIO, 1f);
    }

    public static void setScaleRatio(float value) {
        preferences.edit().putFloat(KEY_SCALE_RATIO, value).apply();
    }

    public static int getLogOperator() {
        // Stored as a string with default "1". Integer.valueOf gives a boxed value that is unboxed
        // for the int return, and a non-numeric string throws NumberFormatException.
        return Integer.valueOf(preferences.getString(KEY_LOG_OPERATOR, "1"));
    }

    public static boolean isDriveFirst() {
        return preferences.getBoolean(KEY_DRIVE_FIRST, true);
    }

    /**
     * One-way switch: nothing in this class writes true back, so isDriveFirst stays true until
     * this is first called and false afterwards.
     */
    public static void clearDriveFirst() {
        preferences.edit().putBoolean(KEY_DRIVE_FIRST, false).apply();
    }

    /**
     * The key is the prefix plus the file name; for example, file "a.db" gives
     * "offer_update_a.db". isOfferUpdate returns true for any file with no saved flag.
     */
    public static void setOfferUpdate(String fileName, boolean flag) {
        preferences.edit().putBoolean(KEY_OFFER_UPDATE_PREFIX + fileName, flag).apply();
    }

    public static boolean isOfferUpdate(String fileName) {
        return preferences.getBoolean(KEY_OFFER_UPDATE_PREFIX + fileName, true);
    }

    public static void setEtagMccMnc(String value) {
        preferences.edit().putString(KEY_ETAG_MCC_MNC, value).apply();
    }

    public static String getEtagMccMnc() {
        // Returns null when no value has been stored, so callers must handle a missing value.
        return preferences.getString(KEY_ETAG_MCC_MNC, null);
    }

    public static boolean isMonitorFetching() {
        return preferences.getBoolean(KEY_MONITOR_FETCHING, true);
    }

    /**
     * Lets callers tell an explicitly saved value apart from a getter's fallback default.
     */
    public static boolean contains(String key) {
        return preferences.contains(key);
    }

    public static int getMapLayerType() {
        // Map layer values are kept as strings. For example, setMapLayerType(2) writes "2", and
        // this parses it back to 2. The default is "0", and a non-numeric string throws
        // NumberFormatException.
        return Integer.parseInt(preferences.getString(KEY_MAP_LAYER_TYPE, "0"));
    }

    public static void setMapLayerType(int value) {
        preferences.edit().putString(KEY_MAP_LAYER_TYPE, String.valueOf(value)).apply();
    }

    public static int getMapLayerTypeCellPick() {
        return Integer.parseInt(preferences.getString(KEY_MAP_LAYER_TYPE_CELL_PICK, "0"));
    }

    public static void setMapLayerTypeCellPick(int value) {
        preferences.edit().putString(KEY_MAP_LAYER_TYPE_CELL_PICK, String.valueOf(value)).apply();
    }

    public static int getMapLayerCentering() {
        // Same string round trip as the layer type, but with default "3".
        return Integer.valueOf(preferences.getString(KEY_MAP_LAYER_CENTERING, "3"));
    }

    public static void setMapLayerCentering(int value) {
        preferences.edit().putString(KEY_MAP_LAYER_CENTERING, String.valueOf(value)).apply();
    }

    public static boolean isDriveUseGps() {
        return preferences.getBoolean(KEY_DRIVE_USE_GPS, false);
    }

    public static void setDriveUseGps(boolean val) {
        preferences.edit().putBoolean(KEY_DRIVE_USE_GPS, val).apply();
    }

    public static boolean isSecondaryCollapsed() {
        return preferences.getBoolean(KEY_SECONDARY_COLLAPSED, DEFAULT_SECONDARY_CELL_COLLAPSED);
    }

    public static void setMonitorSecondaryCollapsed(boolean value) {
        preferences.edit().putBoolean(KEY_SECONDARY_COLLAPSED, value).apply();
    }

    public static void setStrictMode(boolean value) {
        preferences.edit().putBoolean(KEY_STRICT_MODE, value).apply();
    }

    public static void setLteAdvanced(boolean value) {
        preferences.edit().putBoolean(KEY_LTE_ADVANCED, value).apply();
    }

    public static void setTaLte(@NonNull String value) {
        preferences.edit().putString(KEY_TA_LTE, value).apply();
    }

    public static SearchBundle getSearchBundle(@NonNull JsonAdapter<SearchBundle> adapter) {
        // With nothing saved, the string "{}", an empty JSON object, goes through the adapter like
        // any stored value.
        String jsonString = preferences.getString(KEY_SEARCH_BUNDLE, "{}");
        try {
            return adapter.fromJson(jsonString);
        } catch (JsonDataException | IOException e) {
            // Malformed or mismatched JSON does not propagate. A fresh bundle with an empty list,
            // six true flags and the logged radio id is returned instead, and nothing is written
            // back, so the bad string stays stored.
            return new SearchBundle(
                    new ArrayList<>(),
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    cz.lorrolin.netmonster.R.id.radio_logged
            );
        }
    }

    public static void saveSearchBundle(@NonNull JsonAdapter<SearchBundle> adapter, @NonNull SearchBundle search) {
        // Serialises with the adapter that the caller passes in. getSearchBundle must receive an
        // adapter for the same SearchBundle shape to read this value back.
        preferences.edit().putString(KEY_SEARCH_BUNDLE, adapter.toJson(search)).apply();
    }

    public static boolean isEditHelpShown() {
        return preferences.getBoolean(KEY_EDIT_HELP_SHOWN, false);
    }

    /**
     * One-way flag that is only ever set to true here; isEditHelpShown is false until then.
     */
    public static void setEditHelpShown() {
        preferences.edit().putBoolean(KEY_EDIT_HELP_SHOWN, true).apply();
    }

    public static boolean isEditManta() {
        return preferences.getBoolean(KEY_EDIT_MANTA, true);
    }

    public static void setEditManta(boolean value) {
        preferences.edit().putBoolean(KEY_EDIT_MANTA, value).apply();
    }

    public static boolean isEditNearby() {
        return preferences.getBoolean(KEY_EDIT_NEARBY, true);
    }

    public static void setEditNearby(boolean value) {
        preferences.edit().putBoolean(KEY_EDIT_NEARBY, value).apply();
    }

    @NonNull
    public static CellType getEditMode() {
        // Stored as the int from cellTypeValue and mapped back through cellTypeOf, with raw
        // default 1. Both functions must keep agreeing on the numbering.
        return CellTypeKt.cellTypeOf(preferences.getInt(KEY_EDIT_MODE, 1));
    }

    public static void setEditMode(@NotNull CellType mode) {
        preferences.edit().putInt(KEY_EDIT_MODE, CellTypeKt.cellTypeValue(mode)).apply();
    }

    public static boolean isManta() {
        return preferences.getBoolean(KEY_MANTA, false);
    }

    public static void setManta(boolean value) {
        preferences.edit().putBoolean(KEY_MANTA, value).apply();
    }

    public static boolean isMantaSharingEnabled() {
        return preferences.getBoolean(KEY_MANTA_SHARING_ENABLED, true);
    }

    public static void setMantaSharingEnabled(boolean value) {
        preferences.edit().putBoolean(KEY_MANTA_SHARING_ENABLED, value).apply();
    }

    public static boolean isMantaCalibrated() {
        return preferences.getBoolean(KEY_MANTA_CALIBRATED, false);
    }

    public static void setMantaCalibrated(boolean calibrated) {
        preferences.edit().putBoolean(KEY_MANTA_CALIBRATED, calibrated).apply();
    }

    @NotNull
    public static ImportSection getImportSection() {
        // Stored as the section's id and mapped back by fromId. The default is the id of
        // NETMONSTER_FOLDER.
        return ImportSection.Companion.fromId(preferences.getInt(KEY_IMPORT_SECTION, ImportSection.NETMONSTER_FOLDER.getId()));
    }

    public static void setImportSection(@NotNull ImportSection section) {
        preferences.edit().putInt(KEY_IMPORT_SECTION, section.getId()).apply();
    }

    /**
     * One-way flag that is only ever set to true here; isImportHelpShown is false until then.
     */
    public static void setImportHelpShown() {
        preferences.edit().putBoolean(KEY_IMPORT_HELP_SHOWN, true).apply();
    }

    public static boolean isImportHelpShown() {
        return preferences.getBoolean(KEY_IMPORT_HELP_SHOWN, false);
    }

    public static boolean isMantaSmartPause() {
        return preferences.getBoolean(KEY_MANTA_SMART_PAUSE, true);
    }

    public static void setMantaSmartPause(boolean value) {
        preferences.edit().putBoolean(KEY_MANTA_SMART_PAUSE, value).apply();
    }

    public static boolean isMantaAutoStop() {
        return preferences.getBoolean(KEY_MANTA_AUTO_STOP, false);
    }

    public static void setMantaAutoStop(boolean value) {
        preferences.edit().putBoolean(KEY_MANTA_AUTO_STOP, value).apply();
    }

    @NotNull
    public static ExportRequest.FormatType getExportFormat() {
        // Stored as the format's key string. When unset, the key of FormatType's own default is
        // read, and fromKey turns either string back into a FormatType. The locals below only
        // alias the companion and the preferences.
        ExportRequest.FormatType.Companion companion = ExportRequest.FormatType.Companion;
        SharedPreferences sharedPreferences = preferences;
        String defaultName = ExportRequest.FormatType.getDefault().getKey();
        return companion.fromKey(sharedPreferences.getString(KEY_EXPORT_FORMAT, defaultName));
    }

    public static void setExportFormat(@NotNull ExportRequest.FormatType value) {
        preferences.edit().putString(KEY_EXPORT_FORMAT, value.getKey()).apply();
    }

    @NotNull
    public static ExportRequest.FilterType getExportFilter() {
        // Same key-string round trip as getExportFormat, using FilterType's default key.
        ExportRequest.FilterType.Companion companion = ExportRequest.FilterType.Companion;
        SharedPreferences sharedPreferences = preferences;
        String defaultName = ExportRequest.FilterType.getDefault().getKey();
        return companion.fromKey(sharedPreferences.getString(KEY_EXPORT_FILTER, defaultName));
    }

    public static void setExportFilter(@NotNull ExportRequest.FilterType value) {
        preferences.edit().putString(KEY_EXPORT_FILTER, value.getKey()).apply();
    }

    @NotNull
    public static ExportRequest.SortType getExportSort() {
        // Same key-string round trip as getExportFormat, using SortType's default key.
        ExportRequest.SortType.Companion companion = ExportRequest.SortType.Companion;
        SharedPreferences sharedPreferences = preferences;
        String defaultName = ExportRequest.SortType.getDefault().getKey();
        return companion.fromKey(sharedPreferences.getString(KEY_EXPORT_SORT, defaultName));
    }

    public static void setExportSort(@NotNull ExportRequest.SortType value) {
        preferences.edit().putString(KEY_EXPORT_SORT, value.getKey()).apply();
    }

    @NotNull
    public static EraseFilter getEraseFilter() {
        // Same key-string round trip as getExportFormat, using EraseFilter's default key.
        EraseFilter.Companion companion = EraseFilter.Companion;
        SharedPreferences sharedPreferences = preferences;
        String defaultName = EraseFilter.getDefault().getKey();
        return companion.fromKey(sharedPreferences.getString(KEY_ERASE_FILTER, defaultName));
    }

    public static void setEraseFilter(@NonNull EraseFilter value) {
        preferences.edit().putString(KEY_ERASE_FILTER, value.getKey()).apply();
    }

    public static boolean isBatteryOptimizationWarning() {
        // Defaults to true, so this reads true until setBatteryOptimizationWarning(false) is
        // called.
        return preferences.getBoolean(KEY_BATTERY_OPTIMIZATION_WARNING, true);
    }

    public static void setBatteryOptimizationWarning(boolean flag) {
        preferences.edit().putBoolean(KEY_BATTERY_OPTIMIZATION_WARNING, flag).apply();
    }

    public static String getShareAuthor() {
        // Falls back to the empty string rather than null when nothing is saved.
        return preferences.getString(KEY_SHARE_AUTHOR, "");
    }

    public static void setShareAuthor(String value) {
        preferences.edit().putString(KEY_SHARE_AUTHOR, value).apply();
    }

    public static String getShareEmail() {
        // Falls back to the empty string rather than null when nothing is saved.
        return preferences.getString(KEY_SHARE_EMAIL, "");
    }

    public static void setShareEmail(String value) {
        preferences.edit().putString(KEY_SHARE_EMAIL, value).apply();
    }
}
