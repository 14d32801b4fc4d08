package monitor

import app.db.PassEntity
import app.model.CellGroup
import app.ui.settings.AppPreferences
import cell.LiveCell
import monitor.model.MonitorModel
import monitor.model.MonitorUpdateModel

/**
 * UI state of the monitor
 *
 * @property content content that may be interesting in terms of neighboring base stations in range
 * @property rulesToUpdate information about rules that should be re-downloaded based on scanned base stations
 * @property cells currently displayed cells
 * @property oldCellData data that were probably not updated during the last cycle
 * @property secondaryCellCollapsed whether secondary cell card should be shown minimized
 * @property showAds whether ads can be displayed on this device
 * @property hasSubscription whether user has a subscription
 * @property mantaRunning whether Manta is currently running
 * @property supportsManta whether this device supports Manta
 * @property mantaPasses Manta passes
 */
data class MonitorUiState(
    val content: List<MonitorModel> = listOf(),
    val rulesToUpdate: MonitorUpdateModel? = null,
    val cells: CellGroup<LiveCell>? = null,
    val oldCellData: CellGroup<LiveCell>? = null,
    val secondaryCellCollapsed: Boolean = AppPreferences.DEFAULT_SECONDARY_CELL_COLLAPSED,
    val showAds: Boolean = false,
    val hasSubscription: Boolean? = null,
    val mantaRunning: Boolean = false,
    val supportsManta: Boolean = false,
    val mantaPasses: List<PassEntity> = emptyList()
) {
    /**
     * `true` if there's any processed content to be shown
     */
    val hasContent: Boolean = content.isNotEmpty()
}
