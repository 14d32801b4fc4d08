package cell

import app.model.Operator
import cz.lorrolin.netmonster.model.Technology
import geo.GeoPoint

/**
 * A cell as the user sees it: its operator, its place and whether it is in use.
 */
interface Cell3 {
    val technology: Technology

    val positions: CellPositions

    val operator: Operator? get() = null

    val cellPosition: Operator? get() = operator

    val isRegistered: Boolean get() = false

    val isCellular: Boolean get() = technology != Technology.UNKNOWN

    /**
     * The cell's place, as the log detail's header and the map's pins show it.
     */
    val operatorName: String? get() = positions.getLabel()

    val displayName: String get() = operatorName ?: technology.name

    val cellSite: GeoPoint? get() = positions.getLocationData()

    val isDataAvailable: Boolean get() = cellSite != null || positions.getLabel() != null
}
