/*
 * Provides fixed monitor states by identity code; noData, locationOff and airplaneMode share one
 * code, so only their CellStatus tells them apart in equality.
 */
package monitor.model

data class MonitorStaticModel(override val identityCode: Long, val error: CellStatus?) : MonitorModel {
    companion object {
        val empty = MonitorStaticModel(-2147483643L, null)
        val noData = MonitorStaticModel(-2147483645L, CellStatus.NO_DATA)
        val locationOff = MonitorStaticModel(-2147483645L, CellStatus.LOCATION_OFF)
        val airplaneMode = MonitorStaticModel(-2147483645L, CellStatus.AIRPLANE_MODE)
        val unknown = MonitorStaticModel(-2147483638L, null)
    }
}
