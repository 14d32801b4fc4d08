/*
 * Builds SQL where-clauses for the cell log, passes them to CellDao2 to get query flows, and
 * writes location changes back through the same DAO. The filters are built once in the companion
 * object from SqlDsl helpers. deleteFilter hides rows marked to_delete, the imported filters pick
 * rows whose imported values are missing or differ from their current ones, and locationFilter
 * picks rows with usable coordinates. queryCells chooses one filter per CellFilter, then narrows
 * it by technologies and networks. A MutableStateFlow holds the current band.
 */
package cz.lorrolin.kotlin.repo

import android.content.ContentValues
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.util.log.debug
import cz.lorrolin.netmonster.model.Band
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.CellFilter
import cz.lorrolin.netmonster.utils.getBand
import cz.lorrolin.netmonster.utils.isQuirkyDevice
import kotlinx.coroutines.flow.MutableStateFlow

class LogRepository(private val dao: CellDao2) : SqlDsl {

    /**
     * Band in current location
     */
    val bandInLocation = MutableStateFlow(getBand())

    /**
     * Logs number of cells deleted by [CellDao2.purgeDeleted]
     */
    fun logDeleted() {
        // The purge runs while the message string is built, so it happens whenever this method is
        // called.
        debug("Deleted ${dao.purgeDeleted()} cells", this)
    }

    /**
     * @see bandInLocation
     */
    fun setBandInLocation(bandInLocation: Band) {
        // The value is assigned only when the band changes, so collectors are not notified again
        // for the same band.
        if (this.bandInLocation.value != bandInLocation) {
            this.bandInLocation.value = bandInLocation
        }
    }

    fun hasCells() = dao.hasCells()

    fun deleteCell(id: Long) = dao.deleteById(id)

    fun deleteCellById(id: Long) = dao.deleteById(id)

    /**
     * @see CellDao2.getCellsFlow
     */
    fun observeCellList() = dao.getCellsFlow()

    /**
     * Builds flow query which returns "all" cells we have in our db
     */
    fun queryAllCells() = dao.queryFlow(
        allFilter,
        null,
        "date DESC, _id DESC"
    )

    /**
     * Rows come newest first, with ties broken by _id. The LIMIT inside the order string caps the
     * result at 1000 rows.
     */
    fun queryCells(
        filterOption: CellFilter,
        technologies: List<NetworkType> = emptyList(),
        networks: List<PlmnCode> = emptyList()
    ) = dao.queryFlow(
        when (filterOption) {
            // Only marked rows are dropped here, whatever their imported values are.
            CellFilter.ALL -> deleteFilter
            // isQuirkyDevice() is checked on every call, unlike allFilter, which fixes its choice
            // when the companion object is first used.
            CellFilter.CONFLICTED -> {
                // Quirky devices use the GSM specific variant of the import filter
                if (isQuirkyDevice()) {
                    // With this filter, a GSM row with code 0 is left out, but a row of any later
                    // technology with code 0 still matches.
                    importedGsmFilter
                } else {
                    importedFilter
                }
            }

            // Example: a row at latitude 0 and longitude 14 is left out, because the filter needs
            // both coordinates to be nonzero.
            CellFilter.KNOWN -> locationFilter
        }
            .whereTechnologies(technologies)
            .whereNetworks(networks),
        null,
        "date DESC, _id DESC LIMIT 1000"
    )

    /**
     * Stores textual location of given cell with its leading marker removed.
     */
    fun updateLocation(cell: SavedCell): Boolean {
        // Throws NullPointerException for a cell without an id.
        val id = cell.id!!
        val content = ContentValues().apply {
            // The cell's operatorCode is written, minus its two-character leading prefix. A null
            // operatorCode stores null.
            put("location", cell.operatorCode?.removePrefix("\u2728\u2009"))
        }
        // Returns true only when the DAO reports exactly one updated row.
        return dao.updateAll(mapOf(id to content)) == 1
    }

    /**
     * Removes location of given cell
     */
    fun clearLocation(cell: SavedCell): Boolean {
        val id = cell.id!!
        val content = ContentValues().apply {
            // Zeroed coordinates and an empty location make the row fail locationFilter, so it no
            // longer shows under CellFilter.KNOWN.
            put("latitude", 0)
            put("longitude", 0)
            put("accuracy", 0)
            put("location", "")
        }
        return dao.updateAll(mapOf(id to content)) == 1
    }

    companion object {
        /**
         * Rows with to_delete null or 0 count as not deleted.
         */
        private val deleteFilter = isNull("to_delete").or("to_delete" equalTo 0)

        /**
         * Cells whose imported values are missing or differ from their valid values
         */
        val importedFilter = listOf(
            (isNull("imported_code") or ("imported_code" notEqualTo "code")) and ("code" inRange (0..32767)),
            (isNull("caught_area") or ("caught_area" notEqualTo "area")) and ("area" inRange (1..65535)),
            (isNotNull("imported_cid") and ("imported_cid" notEqualTo "ci")) and ("ci" inRange (1L..68719476735L)),
            (isNull("imported_frequency") or ("imported_frequency" notEqualTo "frequency")) and
                ("frequency" inRange (1 until Int.MAX_VALUE))
        ).reduce { acc, filter -> acc.or(filter) } and deleteFilter

        /**
         * Variant of [importedFilter] which checks code range separately for GSM cells.
         */
        val importedGsmFilter = listOf(
            (isNull("imported_code") or ("imported_code" notEqualTo "code")) and ("code" inRange (0..32767)) and
                ("technology" greaterThan NetworkType.GSM.id),

            (isNull("imported_code") or ("imported_code" notEqualTo "code")) and ("code" inRange (1..32767)) and
                ("technology" equalTo NetworkType.GSM.id),

            (isNull("caught_area") or ("caught_area" notEqualTo "area")) and ("area" inRange (1..65535)),
            (isNotNull("imported_cid") and ("imported_cid" notEqualTo "ci")) and ("ci" inRange (1L..68719476735L)),
            (isNull("imported_frequency") or ("imported_frequency" notEqualTo "frequency")) and
                ("frequency" inRange (1 until Int.MAX_VALUE))
        ).reduce { acc, filter -> acc.or(filter) } and deleteFilter

        val locationFilter = deleteFilter and "location".isNotEmptyNorNull()
            .and("latitude" inRange (-90..90) and ("longitude" inRange (-180..180)))
            .and("latitude" notEqualTo 0 and ("longitude" notEqualTo 0)) // Excludes cells placed at (0, 0)

        /**
         * Restricts cells to default MCCs and PLMNs
         */
        private val operatorFilter = OperatorDefaults.mccs
            .map { "mcc = $it" }
            .reduce { acc, filter -> acc or filter }
            .or(
                OperatorDefaults.plmns
                    .map { "mcc = ${it.mcc}" and "mnc = ${it.mnc}" }
                    .reduceOrNull { acc, filter -> acc or filter }
            )

        /**
         * The imported filter is combined with deleteFilter and the default-operator restriction,
         * so queryAllCells returns only rows with an MCC or MCC/MNC pair from OperatorDefaults.
         */
        val allFilter = (if (isQuirkyDevice()) importedGsmFilter else importedFilter) and deleteFilter and operatorFilter
    }
}
