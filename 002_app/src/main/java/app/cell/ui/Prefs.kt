/*
 * Keeps the app's settings in the default SharedPreferences and exposes each one as a StateFlow
 * that stays current while the app runs. Each setting has a lazily created MutableStateFlow seeded
 * from the stored value, a read-only StateFlow view of it, and usually a setter that writes only
 * to the preferences. Setters never touch the flows themselves: a flow changes only when the
 * change listener registered in init sees the key and re-reads it. The read helpers decode lists
 * stored as comma-separated text, enum keys and codes, and apply defaults that can depend on the
 * Android version or the device model.
 */
package app.cell.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.edit.CellType
import app.edit.cellTypeOf
import app.edit.cellTypeValue
import app.model.Network2
import app.model.Plmn
import cz.lorrolin.netmonster.model.BandInLocation
import cz.lorrolin.netmonster.model.FilterTechnology
import cz.lorrolin.netmonster.model.ModuleRequest
import cz.lorrolin.netmonster.model.Technology
import cz.lorrolin.netmonster.model.toName
import cz.lorrolin.netmonster.model.toTechnology
import export.model.EraseFilter
import export.model.ExportRequest.FilterType
import export.model.ExportRequest.FormatType
import export.model.ExportRequest.SortType
import importing.ImportSection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.theme.ThemeMode
import cz.lorrolin.netmonster.utils.FilterOption
import cz.lorrolin.netmonster.model.getTechnologyLabel

/**
 * The Context is used only to obtain the default preferences, so every instance reads and writes
 * the same store but holds its own flows and its own registered listener.
 */
class Prefs(val context: Context) {
    /**
     * Public so that other code can read or write keys directly, and those writes still reach the
     * flows through the listener.
     */
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The value is read only when the flow is first used or when the listener first updates it;
     * forcing the lazy from inside the listener is fine because the update re-reads the same key.
     */
    private val monitorSecondaryCollapsedFlow by lazy { MutableStateFlow(preferences.getBoolean(SETTINGS_MONITOR_SECONDARY_COLLAPSED_KEY, false)) }
    val monitorSecondaryCollapsed: StateFlow<Boolean> get() = monitorSecondaryCollapsedFlow
    /**
     * The edit block from core-ktx applies asynchronously by default, so monitorSecondaryCollapsed
     * shows the new value only after the listener runs, not when this call returns.
     */
    fun setMonitorSecondaryCollapsed(value: Boolean) = preferences.edit { putBoolean(SETTINGS_MONITOR_SECONDARY_COLLAPSED_KEY, value) }

    /**
     * Stored as a string and parsed to Int, so a missing or non-numeric value such as "x" gives 0;
     * the setter writes value.toString() to keep the format readable here.
     */
    private val mapLayerTypeFlow by lazy { MutableStateFlow(preferences.getString(MAP_LAYER_TYPE_PREFIX_KEY, "0")?.toIntOrNull() ?: 0) }
    val mapLayerType: StateFlow<Int> get() = mapLayerTypeFlow
    fun setMapLayerType(value: Int) = preferences.edit { putString(MAP_LAYER_TYPE_PREFIX_KEY, value.toString()) }

    private val mapLayerCellPickFlow by lazy { MutableStateFlow(preferences.getString(MAP_LAYER_TYPE_CELL_PICK_KEY, "0")?.toIntOrNull() ?: 0) }
    val mapLayerCellPick: StateFlow<Int> get() = mapLayerCellPickFlow
    fun setMapLayerCellPick(value: Int) = preferences.edit { putString(MAP_LAYER_TYPE_CELL_PICK_KEY, value.toString()) }

    /**
     * Same string-to-Int scheme as the layer type, but the fallback is 3 both for a missing key
     * and for text that does not parse.
     */
    private val mapLayerCenteringFlow by lazy { MutableStateFlow(preferences.getString(MAP_LAYER_CENTERING_PREFIX_KEY, "3")?.toIntOrNull() ?: 3) }
    val mapLayerCentering: StateFlow<Int> get() = mapLayerCenteringFlow
    fun setMapLayerCentering(value: Int) = preferences.edit { putString(MAP_LAYER_CENTERING_PREFIX_KEY, value.toString()) }

    private val driveUseGpsFlow by lazy { MutableStateFlow(preferences.getBoolean(DRIVE_USE_GPS_KEY, false)) }
    val driveUseGps: StateFlow<Boolean> get() = driveUseGpsFlow
    fun setDriveUseGps(value: Boolean) = preferences.edit { putBoolean(DRIVE_USE_GPS_KEY, value) }

    /**
     * A missing key gives an empty string, and the elvis turns a stored null into an empty string
     * too, so the flow never holds null.
     */
    private val shareAuthorFlow by lazy { MutableStateFlow(preferences.getString(SHARE_AUTHOR_KEY, "") ?: "") }
    val shareAuthor: StateFlow<String> get() = shareAuthorFlow
    fun setShareAuthor(author: String) = preferences.edit { putString(SHARE_AUTHOR_KEY, author) }

    private val shareEmailFlow by lazy { MutableStateFlow(preferences.getString(SHARE_EMAIL_KEY, "") ?: "") }
    val shareEmail: StateFlow<String> get() = shareEmailFlow
    fun setShareEmail(email: String) = preferences.edit { putString(SHARE_EMAIL_KEY, email) }

    private val importHelpShownFlow by lazy { MutableStateFlow(preferences.getBoolean(IMPORT_HELP_SHOWN_KEY, false)) }
    val importHelpShown: StateFlow<Boolean> get() = importHelpShownFlow
    /**
     * One-way flag: nothing here sets it back to false.
     */
    fun markImportHelpShown() = preferences.edit { putBoolean(IMPORT_HELP_SHOWN_KEY, true) }

    /**
     * Stored as the section's Int id and turned back into an ImportSection by fromId, so an id
     * must keep its meaning once it has been saved.
     */
    private val importSectionFlow by lazy { MutableStateFlow(ImportSection.fromId(preferences.getInt(IMPORT_SECTION_KEY, ImportSection.NETMONSTER_FOLDER.id))) }
    val importSection: StateFlow<ImportSection> get() = importSectionFlow
    fun setImportSection(section: ImportSection) = preferences.edit { putInt(IMPORT_SECTION_KEY, section.id) }

    /**
     * The enum is decoded in readExportFormat, which the listener also calls, so the startup value
     * and later updates use the same defaulting.
     */
    private val exportFormatFlow by lazy { MutableStateFlow(readExportFormat()) }
    val exportFormat: StateFlow<FormatType> get() = exportFormatFlow
    fun setExportFormat(value: FormatType) = preferences.edit { putString(EXPORT_FORMAT_KEY, value.key) }

    private val exportFilterFlow by lazy { MutableStateFlow(readExportFilter()) }
    val exportFilter: StateFlow<FilterType> get() = exportFilterFlow
    fun setExportFilter(value: FilterType) = preferences.edit { putString(EXPORT_FILTER_KEY, value.key) }

    private val exportSortFlow by lazy { MutableStateFlow(readExportSort()) }
    val exportSort: StateFlow<SortType> get() = exportSortFlow
    fun setExportSort(value: SortType) = preferences.edit { putString(EXPORT_SORT_KEY, value.key) }

    private val eraseFilterFlow by lazy { MutableStateFlow(readEraseFilter()) }
    val eraseFilter: StateFlow<EraseFilter> get() = eraseFilterFlow
    fun setEraseFilter(value: EraseFilter) = preferences.edit { putString(ERASE_FILTER_KEY, value.key) }

    private val editHelpShownFlow by lazy { MutableStateFlow(preferences.getBoolean(EDIT_HELP_SHOWN_KEY, false)) }
    val editHelpShown: StateFlow<Boolean> get() = editHelpShownFlow

    /**
     * One-way flag like markImportHelpShown; the listener pushes true into editHelpShown.
     */
    fun markEditHelpShown() = preferences.edit { putBoolean(EDIT_HELP_SHOWN_KEY, true) }

    private val editNearbyFlow by lazy { MutableStateFlow(preferences.getBoolean(EDIT_NEARBY_KEY, true)) }
    val editNearby: StateFlow<Boolean> get() = editNearbyFlow
    fun setEditNearby(value: Boolean) = preferences.edit { putBoolean(EDIT_NEARBY_KEY, value) }

    private val editMantaFlow by lazy { MutableStateFlow(preferences.getBoolean(EDIT_MANTA_KEY, true)) }
    val editManta: StateFlow<Boolean> get() = editMantaFlow
    fun setEditManta(value: Boolean) = preferences.edit { putBoolean(EDIT_MANTA_KEY, value) }

    private val mantaFlow by lazy { MutableStateFlow(preferences.getBoolean(MANTA_KEY, false)) }
    val manta: StateFlow<Boolean> get() = mantaFlow
    fun setManta(value: Boolean) = preferences.edit { putBoolean(MANTA_KEY, value) }

    private val mantaSmartPauseFlow by lazy { MutableStateFlow(preferences.getBoolean(MANTA_SMART_PAUSE_KEY, true)) }
    val mantaSmartPause: StateFlow<Boolean> get() = mantaSmartPauseFlow
    fun setMantaSmartPause(value: Boolean) = preferences.edit { putBoolean(MANTA_SMART_PAUSE_KEY, value) }

    private val mantaAutoStopFlow by lazy { MutableStateFlow(preferences.getBoolean(MANTA_AUTO_STOP_KEY, false)) }
    val mantaAutoStop: StateFlow<Boolean> get() = mantaAutoStopFlow
    fun setMantaAutoStop(value: Boolean) = preferences.edit { putBoolean(MANTA_AUTO_STOP_KEY, value) }

    private val mantaSharingEnabledFlow by lazy { MutableStateFlow(preferences.getBoolean(MANTA_SHARING_ENABLED_KEY, true)) }
    val mantaSharingEnabled: StateFlow<Boolean> get() = mantaSharingEnabledFlow
    fun setMantaSharingEnabled(value: Boolean) = preferences.edit { putBoolean(MANTA_SHARING_ENABLED_KEY, value) }

    private val mantaCalibratedFlow by lazy { MutableStateFlow(preferences.getBoolean(MANTA_CALIBRATED_KEY, false)) }
    val mantaCalibrated: StateFlow<Boolean> get() = mantaCalibratedFlow
    fun setMantaCalibrated(value: Boolean) = preferences.edit { putBoolean(MANTA_CALIBRATED_KEY, value) }

    /**
     * The stored Int is converted by cellTypeOf, with 1 as the value for a missing key;
     * setEditMode writes cellTypeValue(), so the two conversions must stay inverse for the mode to
     * survive a restart.
     */
    private val editModeFlow by lazy { MutableStateFlow(preferences.getInt(EDIT_MODE_KEY, 1).cellTypeOf()) }
    val editMode: StateFlow<CellType> get() = editModeFlow
    fun setEditMode(mode: CellType) = preferences.edit { putInt(EDIT_MODE_KEY, mode.cellTypeValue()) }

    private val logTechnologiesFlow by lazy { MutableStateFlow(readLogTechnologies()) }
    val logTechnologies: StateFlow<List<Technology>> get() = logTechnologiesFlow
    /**
     * Written as names joined by commas; readLogTechnologies splits on commas and maps each name
     * back, so a name containing a comma would not read back as written.
     */
    fun setLogTechnologies(value: Collection<Technology>) = preferences.edit { putString(LOG_TECHNOLOGIES_KEY, value.joinTechnologies()) }

    private val logOperatorsFlow by lazy { MutableStateFlow(readLogOperators()) }
    val logOperators: StateFlow<List<Plmn>> get() = logOperatorsFlow
    /**
     * Operators are written with joinOperators and read back through Network2.ofCode, so the text
     * toPlmn produces must be something ofCode accepts.
     */
    fun setLogOperators(value: Collection<Plmn>) = preferences.edit { putString(LOG_OPERATORS_KEY, value.joinOperators()) }

    private val mapTechnologiesFlow by lazy { MutableStateFlow(readMapTechnologies()) }
    val mapTechnologies: StateFlow<List<FilterTechnology>> get() = mapTechnologiesFlow
    /**
     * Written as labels joined by commas and read back by FilterTechnology.fromName, as noted on
     * joinMapTechnologies.
     */
    fun setMapTechnologies(value: List<FilterTechnology>) = preferences.edit { putString(MAP_TECHNOLOGIES_KEY, value.joinMapTechnologies()) }

    private val mapOperatorsFlow by lazy { MutableStateFlow(readMapOperators()) }
    val mapOperators: StateFlow<List<Plmn>> get() = mapOperatorsFlow
    fun setMapOperators(value: List<Plmn>) = preferences.edit { putString(MAP_OPERATORS_KEY, value.joinOperators()) }

    private val blackThemeFlow by lazy { MutableStateFlow(preferences.getBoolean(BLACK_THEME_KEY, false)) }
    val blackTheme: StateFlow<Boolean> get() = blackThemeFlow
    fun setBlackTheme(value: Boolean) = preferences.edit { putBoolean(BLACK_THEME_KEY, value) }

    /**
     * A plain Int with 0 for a missing key; this class puts no range on it.
     */
    private val notificationSimFlow by lazy { MutableStateFlow(preferences.getInt(SETTINGS_NOTIFICATION_SIM_KEY, 0)) }
    val notificationSim: StateFlow<Int> get() = notificationSimFlow
    fun setNotificationSim(value: Int) = preferences.edit { putInt(SETTINGS_NOTIFICATION_SIM_KEY, value) }

    private val notificationIconFlow by lazy { MutableStateFlow(readNotificationIcon()) }
    val notificationIcon: StateFlow<ModuleRequest> get() = notificationIconFlow
    /**
     * Stored as the ModuleRequest code; the value used for a missing key is chosen in
     * readNotificationIcon.
     */
    fun setNotificationIcon(style: ModuleRequest) = preferences.edit { putInt(SETTINGS_NOTIFICATION_ICON_KEY, style.code()) }

    private val netmonsterThemeFlow by lazy { MutableStateFlow(readNetmonsterTheme()) }
    val netmonsterTheme: StateFlow<ThemeMode> get() = netmonsterThemeFlow
    /**
     * Stored as the enum ordinal, so reordering ThemeMode entries changes the meaning of themes
     * already saved.
     */
    fun setNetmonsterTheme(theme: ThemeMode) = preferences.edit { putInt(NETMONSTER_THEME_KEY, theme.ordinal) }

    /**
     * The stored ordinal must be a valid index into ThemeMode.entries; DARK's ordinal is used when
     * the key is missing.
     */
    private val driveThemeFlow by lazy { MutableStateFlow(ThemeMode.entries[preferences.getInt(DRIVE_THEME_KEY, ThemeMode.DARK.ordinal)]) }
    val driveTheme: StateFlow<ThemeMode> get() = driveThemeFlow
    fun setDriveTheme(theme: ThemeMode) = preferences.edit { putInt(DRIVE_THEME_KEY, theme.ordinal) }

    /**
     * Float with 1f for a missing key; the setter stores any value it is given.
     */
    private val scaleRatioFlow by lazy { MutableStateFlow(preferences.getFloat(SCALE_RATIO_KEY, 1f)) }
    val scaleRatio: StateFlow<Float> get() = scaleRatioFlow
    fun setScaleRatio(value: Float) = preferences.edit { putFloat(SCALE_RATIO_KEY, value) }

    private val driveFirstFlow by lazy { MutableStateFlow(preferences.getBoolean(DRIVE_FIRST_KEY, true)) }
    val driveFirst: StateFlow<Boolean> get() = driveFirstFlow
    /**
     * Starts as true on a fresh install and can only be cleared here; no setter turns it back on.
     */
    fun clearDriveFirst() = preferences.edit { putBoolean(DRIVE_FIRST_KEY, false) }

    // --- Private helpers ---
    private fun readExportFormat(): FormatType {
        // The default key is passed to getString, and the elvis covers a key that is stored with a
        // null value; FormatType.fromKey then turns the key into the enum.
        val default = FormatType.getDefault().key
        val saved = preferences.getString(EXPORT_FORMAT_KEY, default) ?: FormatType.getDefault().key
        return FormatType.fromKey(saved)
    }
    /**
     * Same key-then-fromKey decoding as readExportFormat, using FilterType's default.
     */
    private fun readExportFilter(): FilterType {
        val default = FilterType.getDefault().key
        val saved = preferences.getString(EXPORT_FILTER_KEY, default) ?: FilterType.getDefault().key
        return FilterType.fromKey(saved)
    }
    /**
     * Same decoding for the sort order; the listener calls this on each change of EXPORT_SORT_KEY.
     */
    private fun readExportSort(): SortType {
        val default = SortType.getDefault().key
        val saved = preferences.getString(EXPORT_SORT_KEY, default) ?: SortType.getDefault().key
        return SortType.fromKey(saved)
    }
    /**
     * Same decoding for the erase filter, with EraseFilter's own getDefault and fromKey.
     */
    private fun readEraseFilter(): EraseFilter {
        val default = EraseFilter.getDefault().key
        val saved = preferences.getString(ERASE_FILTER_KEY, default) ?: EraseFilter.getDefault().key
        return EraseFilter.fromKey(saved)
    }

    /**
     * A missing key becomes an empty string before the split; each comma-separated token goes
     * through Network2.ofCode, and any token it maps to null is dropped instead of failing the
     * read.
     */
    private fun readLogOperators(): List<Plmn> =
        (preferences.getString(LOG_OPERATORS_KEY, null) ?: "")
            .split(",")
            .mapNotNull { Network2.ofCode(it) }

    // An empty or missing value means all technologies
    private fun readLogTechnologies(): List<Technology> {
        // Both a missing key and a stored empty string fall back to every Technology entry joined
        // by commas, so clearing the list selects all technologies rather than none.
        val saved = preferences.getString(LOG_TECHNOLOGIES_KEY, null)?.ifEmpty { Technology.entries.joinTechnologies() }
            ?: Technology.entries.joinTechnologies()
        // Example: "" becomes all names joined, and each name is mapped back by toTechnology; any
        // token it returns null for is skipped.
        return saved.split(",").mapNotNull { toTechnology(it) }
    }

    /**
     * Decoded exactly like readLogOperators; unlike the technology lists there is no fallback to a
     * full list, so a missing key yields whatever ofCode makes of a single empty token.
     */
    private fun readMapOperators(): List<Plmn> =
        (preferences.getString(MAP_OPERATORS_KEY, null) ?: "")
            .split(",")
            .mapNotNull { Network2.ofCode(it) }

    /**
     * Only a missing key falls back to FilterTechnology.all(); a stored empty string is split and
     * parsed as it is, which differs from readLogTechnologies.
     */
    private fun readMapTechnologies(): List<FilterTechnology> =
        (preferences.getString(MAP_TECHNOLOGIES_KEY, null) ?: FilterTechnology.all().joinMapTechnologies())
            .split(",")
            .mapNotNull { FilterTechnology.fromName(it) }

    /**
     * Encoder for the technology lists: each entry becomes its name through toName, joined by
     * commas with no spaces.
     */
    private fun Collection<Technology>.joinTechnologies(): String = joinToString(",") { toName(it) }
    /**
     * Encoder for both operator lists; each Plmn is rendered by toPlmn with an empty string
     * argument and joined by commas.
     */
    private fun Collection<Plmn>.joinOperators(): String = joinToString(",") { it.toPlmn("") }
    /**
     * Stored by label, then read back by passing each token to FilterTechnology.fromName.
     */
    private fun Collection<FilterTechnology>.joinMapTechnologies(): String = joinToString(",") { it.getTechnologyLabel() }

    /**
     * A separate key for each operator, formed by appending the code to the prefix; for example,
     * "23001" reads "offer_update_23001". These keys have no flow and no listener branch, so each
     * call reads the store directly, and unseen codes return true.
     */
    fun isOfferUpdateEnabled(mccmnc: String): Boolean = preferences.getBoolean(OFFER_UPDATE_PREFIX_KEY + mccmnc, true)
    /**
     * Must be given the same code string that isOfferUpdateEnabled is later called with, because
     * the key is built the same way from it.
     */
    fun setOfferUpdate(original: String, value: Boolean) = preferences.edit { putBoolean(OFFER_UPDATE_PREFIX_KEY + original, value) }

    /**
     * Nullable: a missing key gives null.
     */
    private val etagMccMncFlow by lazy { MutableStateFlow(preferences.getString(ETAG_MCC_MNC_KEY, null)) }
    val etagMccMnc: StateFlow<String?> get() = etagMccMncFlow
    /**
     * Passing null to putString removes the key in SharedPreferences; the listener then re-reads
     * null into the flow.
     */
    fun setEtagMccMnc(s: String?) = preferences.edit { putString(ETAG_MCC_MNC_KEY, s) }

    private val operatorsEtagFlow by lazy { MutableStateFlow(preferences.getString(OPERATORS_ETAG_KEY, null)) }
    val operatorsEtag: StateFlow<String?> get() = operatorsEtagFlow
    fun setOperatorsEtag(s: String?) = preferences.edit { putString(OPERATORS_ETAG_KEY, s) }

    private fun readNotificationIcon(): ModuleRequest {
        // The GENERAL_LTECA_KEY flag, true when missing, picks which code to use when no icon has
        // been stored: BAND_WITH_AGGREGATION when set, BAND otherwise.
        val lteca = if (preferences.getBoolean(GENERAL_LTECA_KEY, true)) {
            ModuleRequest.BAND_WITH_AGGREGATION.code()
        } else {
            ModuleRequest.BAND.code()
        }
        // That flag has no listener branch, so changing it alone does not refresh
        // notificationIcon; it is read again only when the icon key itself changes.
        return ModuleRequest.fromCode(preferences.getInt(SETTINGS_NOTIFICATION_ICON_KEY, lteca))
    }
    private fun readNetmonsterTheme(): ThemeMode {
        // The default is SYSTEM on Android 10 (Q) and later and DARK below it; an explicitly
        // stored ordinal wins on any version.
        val default = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ThemeMode.SYSTEM.ordinal else ThemeMode.DARK.ordinal
        return ThemeMode.entries[preferences.getInt(NETMONSTER_THEME_KEY, default)]
    }

    /**
     * Seeded through isAutostartEnabled, so the version check applies at startup as well as in the
     * listener.
     */
    private val settingsAutostartFlow by lazy { MutableStateFlow(isAutostartEnabled()) }
    val settingsAutostart: StateFlow<Boolean> get() = settingsAutostartFlow
    /**
     * Stores the choice even on Android 11 and later, where the flow still reports false.
     */
    fun setAutostart(value: Boolean) = preferences.edit { putBoolean(SETTINGS_AUTOSTART_KEY, value) }
    // Autostart is only honoured before Android 11
    private fun isAutostartEnabled(): Boolean = preferences.getBoolean(SETTINGS_AUTOSTART_KEY, false) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R

    /**
     * No setter here, so this flow changes only when other code writes the key to the same
     * preferences.
     */
    private val countryStrictFlow by lazy { MutableStateFlow(preferences.getBoolean(SETTINGS_NEW_CELL_COUNTRY_STRICT_KEY, false)) }
    val countryStrict: StateFlow<Boolean> get() = countryStrictFlow

    private val batteryOptimizationWarningFlow by lazy { MutableStateFlow(preferences.getBoolean(BATTERY_OPTIMIZATION_WARNING_KEY, true)) }
    val batteryOptimizationWarning: StateFlow<Boolean> get() = batteryOptimizationWarningFlow
    fun setBatteryOptimizationWarning(value: Boolean) = preferences.edit { putBoolean(BATTERY_OPTIMIZATION_WARNING_KEY, value) }

    /**
     * Read-only here, like countryStrict; writes from elsewhere reach the flow through the
     * listener.
     */
    private val notificationActionsFlow by lazy { MutableStateFlow(preferences.getBoolean(SETTINGS_NOTIFICATION_ACTIONS_KEY, true)) }
    val notificationActions: StateFlow<Boolean> get() = notificationActionsFlow

    private val notificationFlow by lazy { MutableStateFlow(preferences.getBoolean(SETTINGS_NOTIFICATION_KEY, true)) }
    val notification: StateFlow<Boolean> get() = notificationFlow

    private val settingsNotificationGroupFlow by lazy { MutableStateFlow(preferences.getBoolean(SETTINGS_NOTIFICATION_GROUP_KEY, true)) }
    val settingsNotificationGroup: StateFlow<Boolean> get() = settingsNotificationGroupFlow

    /**
     * Stored as a BandInLocation code and decoded by fromCode, with NAME's code used when the key
     * is missing.
     */
    private val settingsGeneralBandFlow by lazy { MutableStateFlow(BandInLocation.fromCode(preferences.getInt(SETTINGS_GENERAL_BAND_KEY, BandInLocation.NAME.code()))) }
    val settingsGeneralBand: StateFlow<BandInLocation> get() = settingsGeneralBandFlow
    fun setSettingsGeneralBand(band: BandInLocation) = preferences.edit { putInt(SETTINGS_GENERAL_BAND_KEY, band.code()) }

    /**
     * String-stored like the map layer values: a missing or non-numeric value gives 1, and there
     * is no setter here.
     */
    private val logOperatorFlow by lazy { MutableStateFlow(preferences.getString(SETTINGS_LOG_OPERATOR_KEY, "1")?.toIntOrNull() ?: 1) }
    val logOperator: StateFlow<Int> get() = logOperatorFlow

    private val settingsMonitorStrictModeFlow by lazy { MutableStateFlow(preferences.getBoolean(SETTINGS_MONITOR_STRICT_MODE_KEY, false)) }
    val settingsMonitorStrictMode: StateFlow<Boolean> get() = settingsMonitorStrictModeFlow
    fun setSettingsMonitorStrictMode(value: Boolean) = preferences.edit { putBoolean(SETTINGS_MONITOR_STRICT_MODE_KEY, value) }

    private val settingsMonitorFetchingFlow by lazy { MutableStateFlow(preferences.getBoolean(SETTINGS_MONITOR_FETCHING_KEY, true)) }
    val settingsMonitorFetching: StateFlow<Boolean> get() = settingsMonitorFetchingFlow

    private val highlightConflictsFlow by lazy { MutableStateFlow(preferences.getBoolean(HIGHLIGHT_CONFLICTS_KEY, true)) }
    val highlightConflicts: StateFlow<Boolean> get() = highlightConflictsFlow

    private val keepAwakeFlow by lazy { MutableStateFlow(preferences.getBoolean(SETTINGS_GENERAL_KEEP_AWAKE_KEY, false)) }
    val keepAwake: StateFlow<Boolean> get() = keepAwakeFlow

    private val cidBracketingFlow by lazy { MutableStateFlow(preferences.getBoolean(GENERAL_CID_BRACKETING_KEY, false)) }
    val cidBracketing: StateFlow<Boolean> get() = cidBracketingFlow

    /**
     * The stored Int is used as an index into FilterOption.entries, so it must be in range and the
     * enum order is part of the stored format; 0 is used when the key is missing.
     */
    private val logFilteringFlow by lazy { MutableStateFlow(FilterOption.entries[preferences.getInt(LOG_FILTERING_KEY, 0)]) }
    val logFiltering: StateFlow<FilterOption> get() = logFilteringFlow
    fun setLogFiltering(option: FilterOption) = preferences.edit { putInt(LOG_FILTERING_KEY, option.ordinal) }

    private val gsmCellsFlow by lazy { MutableStateFlow(preferences.getBoolean(GENERAL_GSM_CELLS_KEY, false)) }
    val gsmCells: StateFlow<Boolean> get() = gsmCellsFlow

    /**
     * Seeded through readTaLte so the model-dependent default applies from the first read.
     */
    private val taLteFlow by lazy { MutableStateFlow(readTaLte()) }
    val taLte: StateFlow<Int> get() = taLteFlow
    /**
     * Takes text rather than a number; the text is parsed only when read, so the stored string is
     * whatever the caller passed.
     */
    fun setTaLte(metres: String) = preferences.edit { putString(GENERAL_TA_LTE_KEY, metres) }
    // Nexus devices default to a larger timing advance step
    private fun readTaLte(): Int {
        // Example: a model "Nexus 5" lowercases to contain "nexus" and gets "144"; any other model
        // gets "78".
        val default = if (Build.MODEL.lowercase().contains("nexus")) "144" else "78"
        // The default applies only to a missing key; a stored value that does not parse, such as
        // "abc", gives 78 even on a Nexus model.
        return preferences.getString(GENERAL_TA_LTE_KEY, default)?.toIntOrNull() ?: 78
    }

    /**
     * Seeded through isLteAdvancedEnabled, so the version limit applies from the start.
     */
    private val lteAdvancedFlow by lazy { MutableStateFlow(isLteAdvancedEnabled()) }
    val lteAdvanced: StateFlow<Boolean> get() = lteAdvancedFlow
    /**
     * The choice is stored on every version, but on Android 9 and later the flow stays false.
     */
    fun setLteAdvanced(value: Boolean) = preferences.edit { putBoolean(SETTINGS_MONITOR_LTE_ADVANCED_KEY, value) }
    // LTE advanced monitoring is only available before Android 9
    private fun isLteAdvancedEnabled(): Boolean = preferences.getBoolean(SETTINGS_MONITOR_LTE_ADVANCED_KEY, true) && Build.VERSION.SDK_INT < Build.VERSION_CODES.P

    // Keeps every flow in sync with changes of its preference
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            // Each branch repeats the read and default used when that flow was created, so a
            // changed default must be changed in both places, or the value will differ before and
            // after the first change event.
            MAP_LAYER_CENTERING_PREFIX_KEY -> mapLayerCenteringFlow.update { preferences.getString(MAP_LAYER_CENTERING_PREFIX_KEY, "3")?.toIntOrNull() ?: 3 }
            // Branches that call a read helper share its decoding with the startup value.
            EXPORT_SORT_KEY -> exportSortFlow.update { readExportSort() }
            EDIT_MANTA_KEY -> editMantaFlow.update { preferences.getBoolean(EDIT_MANTA_KEY, true) }
            // Reached only when the icon key changes, as noted in readNotificationIcon.
            SETTINGS_NOTIFICATION_ICON_KEY -> notificationIconFlow.update { readNotificationIcon() }
            EDIT_MODE_KEY -> editModeFlow.update { preferences.getInt(EDIT_MODE_KEY, 1).cellTypeOf() }
            SETTINGS_NOTIFICATION_KEY -> notificationFlow.update { preferences.getBoolean(SETTINGS_NOTIFICATION_KEY, true) }
            SETTINGS_NOTIFICATION_ACTIONS_KEY -> notificationActionsFlow.update { preferences.getBoolean(SETTINGS_NOTIFICATION_ACTIONS_KEY, true) }
            EDIT_HELP_SHOWN_KEY -> editHelpShownFlow.update { preferences.getBoolean(EDIT_HELP_SHOWN_KEY, false) }
            MANTA_SHARING_ENABLED_KEY -> mantaSharingEnabledFlow.update { preferences.getBoolean(MANTA_SHARING_ENABLED_KEY, true) }
            MAP_OPERATORS_KEY -> mapOperatorsFlow.update { readMapOperators() }
            MAP_TECHNOLOGIES_KEY -> mapTechnologiesFlow.update { readMapTechnologies() }
            SETTINGS_LOG_OPERATOR_KEY -> logOperatorFlow.update { preferences.getString(SETTINGS_LOG_OPERATOR_KEY, "1")?.toIntOrNull() ?: 1 }
            IMPORT_HELP_SHOWN_KEY -> importHelpShownFlow.update { preferences.getBoolean(IMPORT_HELP_SHOWN_KEY, false) }
            SETTINGS_MONITOR_STRICT_MODE_KEY -> settingsMonitorStrictModeFlow.update { preferences.getBoolean(SETTINGS_MONITOR_STRICT_MODE_KEY, false) }
            MAP_LAYER_TYPE_PREFIX_KEY -> mapLayerTypeFlow.update { preferences.getString(MAP_LAYER_TYPE_PREFIX_KEY, "0")?.toIntOrNull() ?: 0 }
            // Re-reads through readNetmonsterTheme so the version-dependent default still applies
            // after the key is removed.
            NETMONSTER_THEME_KEY -> netmonsterThemeFlow.update { readNetmonsterTheme() }
            // Each flow declared above has a branch here; keys without one, such as
            // GENERAL_LTECA_KEY and the per-operator offer keys, change no flow.
            OPERATORS_ETAG_KEY -> operatorsEtagFlow.update { preferences.getString(OPERATORS_ETAG_KEY, null) }
            SETTINGS_GENERAL_BAND_KEY -> settingsGeneralBandFlow.update { BandInLocation.fromCode(preferences.getInt(SETTINGS_GENERAL_BAND_KEY, BandInLocation.NAME.code())) }
            SHARE_AUTHOR_KEY -> shareAuthorFlow.update { preferences.getString(SHARE_AUTHOR_KEY, "") ?: "" }
            ERASE_FILTER_KEY -> eraseFilterFlow.update { readEraseFilter() }
            BATTERY_OPTIMIZATION_WARNING_KEY -> batteryOptimizationWarningFlow.update { preferences.getBoolean(BATTERY_OPTIMIZATION_WARNING_KEY, true) }
            LOG_TECHNOLOGIES_KEY -> logTechnologiesFlow.update { readLogTechnologies() }
            SETTINGS_MONITOR_FETCHING_KEY -> settingsMonitorFetchingFlow.update { preferences.getBoolean(SETTINGS_MONITOR_FETCHING_KEY, true) }
            HIGHLIGHT_CONFLICTS_KEY -> highlightConflictsFlow.update { preferences.getBoolean(HIGHLIGHT_CONFLICTS_KEY, true) }
            // Because update only emits when the new value differs, rewriting the same value sends
            // nothing to collectors.
            SCALE_RATIO_KEY -> scaleRatioFlow.update { preferences.getFloat(SCALE_RATIO_KEY, 1f) }
            SETTINGS_NOTIFICATION_GROUP_KEY -> settingsNotificationGroupFlow.update { preferences.getBoolean(SETTINGS_NOTIFICATION_GROUP_KEY, true) }
            GENERAL_CID_BRACKETING_KEY -> cidBracketingFlow.update { preferences.getBoolean(GENERAL_CID_BRACKETING_KEY, false) }
            LOG_OPERATORS_KEY -> logOperatorsFlow.update { readLogOperators() }
            MANTA_SMART_PAUSE_KEY -> mantaSmartPauseFlow.update { preferences.getBoolean(MANTA_SMART_PAUSE_KEY, true) }
            MANTA_KEY -> mantaFlow.update { preferences.getBoolean(MANTA_KEY, false) }
            SETTINGS_NEW_CELL_COUNTRY_STRICT_KEY -> countryStrictFlow.update { preferences.getBoolean(SETTINGS_NEW_CELL_COUNTRY_STRICT_KEY, false) }
            SHARE_EMAIL_KEY -> shareEmailFlow.update { preferences.getString(SHARE_EMAIL_KEY, "") ?: "" }
            IMPORT_SECTION_KEY -> importSectionFlow.update { ImportSection.fromId(preferences.getInt(IMPORT_SECTION_KEY, ImportSection.NETMONSTER_FOLDER.id)) }
            DRIVE_FIRST_KEY -> driveFirstFlow.update { preferences.getBoolean(DRIVE_FIRST_KEY, true) }
            DRIVE_THEME_KEY -> driveThemeFlow.update { ThemeMode.entries[preferences.getInt(DRIVE_THEME_KEY, ThemeMode.DARK.ordinal)] }
            BLACK_THEME_KEY -> blackThemeFlow.update { preferences.getBoolean(BLACK_THEME_KEY, false) }
            EXPORT_FILTER_KEY -> exportFilterFlow.update { readExportFilter() }
            EXPORT_FORMAT_KEY -> exportFormatFlow.update { readExportFormat() }
            // Re-applies the Android 11 limit, so on newer versions this update keeps the flow
            // false whatever is stored.
            SETTINGS_AUTOSTART_KEY -> settingsAutostartFlow.update { isAutostartEnabled() }
            MANTA_CALIBRATED_KEY -> mantaCalibratedFlow.update { preferences.getBoolean(MANTA_CALIBRATED_KEY, false) }
            // Uses readTaLte so the model-dependent default is used again if the key is removed.
            GENERAL_TA_LTE_KEY -> taLteFlow.update { readTaLte() }
            SETTINGS_GENERAL_KEEP_AWAKE_KEY -> keepAwakeFlow.update { preferences.getBoolean(SETTINGS_GENERAL_KEEP_AWAKE_KEY, false) }
            GENERAL_GSM_CELLS_KEY -> gsmCellsFlow.update { preferences.getBoolean(GENERAL_GSM_CELLS_KEY, false) }
            MANTA_AUTO_STOP_KEY -> mantaAutoStopFlow.update { preferences.getBoolean(MANTA_AUTO_STOP_KEY, false) }
            DRIVE_USE_GPS_KEY -> driveUseGpsFlow.update { preferences.getBoolean(DRIVE_USE_GPS_KEY, false) }
            MAP_LAYER_TYPE_CELL_PICK_KEY -> mapLayerCellPickFlow.update { preferences.getString(MAP_LAYER_TYPE_CELL_PICK_KEY, "0")?.toIntOrNull() ?: 0 }
            // Re-applies the Android 9 limit, like the autostart branch.
            SETTINGS_MONITOR_LTE_ADVANCED_KEY -> lteAdvancedFlow.update { isLteAdvancedEnabled() }
            SETTINGS_NOTIFICATION_SIM_KEY -> notificationSimFlow.update { preferences.getInt(SETTINGS_NOTIFICATION_SIM_KEY, 0) }
            EDIT_NEARBY_KEY -> editNearbyFlow.update { preferences.getBoolean(EDIT_NEARBY_KEY, true) }
            // Indexes FilterOption.entries, so an out-of-range stored value fails here just as it
            // would at first read.
            LOG_FILTERING_KEY -> logFilteringFlow.update { FilterOption.entries[preferences.getInt(LOG_FILTERING_KEY, 0)] }
            // When the value is removed this reads null, which keeps etagMccMnc nullable.
            ETAG_MCC_MNC_KEY -> etagMccMncFlow.update { preferences.getString(ETAG_MCC_MNC_KEY, null) }
            // A null key, which newer Android versions pass after clear(), matches no branch, so
            // all flows keep their current values.
            SETTINGS_MONITOR_SECONDARY_COLLAPSED_KEY -> monitorSecondaryCollapsedFlow.update { preferences.getBoolean(SETTINGS_MONITOR_SECONDARY_COLLAPSED_KEY, false) }
        }
    }

    /**
     * Init blocks run in declaration order, so the listener field above is already set here;
     * moving this block above that field would register null. SharedPreferences keeps listeners
     * only weakly, and holding the listener in a field keeps it registered for as long as this
     * object lives.
     */
    init {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * These strings are the names under which values are stored, so renaming one leaves values
     * already saved under the old name unread, and the defaults apply again.
     */
    companion object {
        const val MAP_LAYER_TYPE_PREFIX_KEY = "map_layer_type_"
        const val MAP_LAYER_CENTERING_PREFIX_KEY = "map_layer_centering_"
        const val MAP_LAYER_TYPE_CELL_PICK_KEY = "map_layer_type_cell_pick"
        const val DRIVE_USE_GPS_KEY = "drive_use_gps"
        const val SETTINGS_MONITOR_SECONDARY_COLLAPSED_KEY = "settings_monitor_secondary_collapsed"

        const val SHARE_AUTHOR_KEY = "share_author"
        const val SHARE_EMAIL_KEY = "share_email"
        const val IMPORT_HELP_SHOWN_KEY = "import_help_shown"
        const val IMPORT_SECTION_KEY = "import_section"
        const val EXPORT_FORMAT_KEY = "export_format"
        const val EXPORT_FILTER_KEY = "export_filter"
        const val EXPORT_SORT_KEY = "export_sort"
        const val ERASE_FILTER_KEY = "erase_filter"
        const val EDIT_HELP_SHOWN_KEY = "edit_help_shown"
        const val EDIT_MANTA_KEY = "edit_manta"
        const val EDIT_NEARBY_KEY = "edit_nearby"
        const val MANTA_KEY = "manta"
        const val MANTA_SMART_PAUSE_KEY = "manta_smart_pause"
        const val MANTA_AUTO_STOP_KEY = "manta_auto_stop"
        const val MANTA_SHARING_ENABLED_KEY = "manta_sharing_enabled"
        const val MANTA_CALIBRATED_KEY = "manta_calibrated"
        const val BATTERY_OPTIMIZATION_WARNING_KEY = "battery_optimization_warning"
        const val EDIT_MODE_KEY = "edit_mode"
        const val LOG_TECHNOLOGIES_KEY = "log_technologies_v2"
        const val LOG_OPERATORS_KEY = "log_operators"
        const val MAP_TECHNOLOGIES_KEY = "map_technologies"
        const val MAP_OPERATORS_KEY = "map_operators"
        const val BLACK_THEME_KEY = "black_theme"
        const val SETTINGS_NOTIFICATION_SIM_KEY = "settings_notification_sim"
        const val SETTINGS_NOTIFICATION_ICON_KEY = "settings_notification_icon"
        const val GENERAL_LTECA_KEY = "general_lteca"
        const val NETMONSTER_THEME_KEY = "netmonster_theme"
        const val SETTINGS_GENERAL_BAND_KEY = "settings_general_band"
        const val DRIVE_THEME_KEY = "drive_theme"
        const val OPERATORS_ETAG_KEY = "operators_etag"
        const val SCALE_RATIO_KEY = "scale_ratio"
        const val DRIVE_FIRST_KEY = "drive_first"
        /**
         * Used only as a prefix; the full key is this text followed by an operator code, as built
         * in isOfferUpdateEnabled.
         */
        const val OFFER_UPDATE_PREFIX_KEY = "offer_update_"
        const val ETAG_MCC_MNC_KEY = "etag_mcc_mnc"
        const val SETTINGS_NEW_CELL_COUNTRY_STRICT_KEY = "settings_newCell_countryStrict"
        const val SETTINGS_NOTIFICATION_KEY = "settings_notification"
        const val SETTINGS_AUTOSTART_KEY = "settings_autostart"
        const val SETTINGS_NOTIFICATION_ACTIONS_KEY = "settings_notification_actions"
        const val SETTINGS_NOTIFICATION_GROUP_KEY = "settings_notification_group"
        const val SETTINGS_LOG_OPERATOR_KEY = "settings_log_operator_"
        const val HIGHLIGHT_CONFLICTS_KEY = "highlightConflicts"
        const val LOG_FILTERING_KEY = "log_filtering_2"
        const val SETTINGS_GENERAL_KEEP_AWAKE_KEY = "settings_general_keepAwake"
        const val GENERAL_CID_BRACKETING_KEY = "general_cid_bracketing"
        const val GENERAL_GSM_CELLS_KEY = "general_gsm_cells"
        const val GENERAL_TA_LTE_KEY = "general_ta_lte"
        const val SETTINGS_MONITOR_STRICT_MODE_KEY = "settings_monitor_strictMode"
        const val SETTINGS_MONITOR_FETCHING_KEY = "settings_monitor_fetching"
        const val SETTINGS_MONITOR_LTE_ADVANCED_KEY = "settings_monitor_lte_advanced"
    }
}
