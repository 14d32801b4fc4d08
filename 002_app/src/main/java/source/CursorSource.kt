package source

import app.model.CollectableCursor
import app.model.Operator
import app.model.Plmn

/**
 * Cursors of cells as the cursor-backed lists take them.
 */
object CursorSource {

    /**
     * One cursor of cells with its row count and what the list shows beside the rows.
     *
     * @param forceReplace when true the adapter swaps the cursor without diffing it with the old one
     */
    class CursorModel(
        val collectable: CollectableCursor?,
        val count: Int,
        val extras: Extras? = null,
        val forceReplace: Boolean = false,
    ) {
        /**
         * The dates of the rows, for the date headers.
         */
        val dateInfo: Extras? get() = extras

        /**
         * @param dates date of each row, by position
         * @param mode how a row names its network: 0 the network code, 1 the operator name
         * @param operators operators by network, for their names
         * @param fullName whether operator names are shown in full
         */
        class Extras(
            val dates: List<Long>,
            val mode: Int = 0,
            val operators: Map<Plmn, Operator>? = null,
            val fullName: Boolean = false,
        )
    }
}
