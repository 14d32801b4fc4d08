package operators

import app.model.Plmn
import cz.lorrolin.kotlin.api.model.DatabaseEntry

/**
 * Networks a cell database can be offered for: those the server's catalogue listed when it was
 * last loaded.
 */
object OperatorLists {

    @Volatile
    private var listed: Set<String> = emptySet()

    /**
     * Networks offered besides the catalogue's; none so far.
     */
    val extra: Set<Plmn> = emptySet()

    /**
     * Network codes (mcc and mnc without separator) of the last catalogue.
     */
    fun networks(): Set<String> = listed

    fun remember(entries: List<DatabaseEntry>) {
        listed = entries.map { it.operator.toPlmn("") }.toSet()
    }
}
