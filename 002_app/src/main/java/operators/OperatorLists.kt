package operators

import app.model.Plmn

/**
 * Networks a cell database can be offered for: those of the operator list that
 * `repo.OperatorsRepository` last loaded (from the server, or the bundled table).
 */
object OperatorLists {

    @Volatile
    private var listed: Set<String> = emptySet()

    /**
     * Networks offered besides the listed ones; none so far.
     */
    val extra: Set<Plmn> = emptySet()

    /**
     * Network codes (mcc and mnc without separator) of the operator list.
     */
    fun networks(): Set<String> = listed

    /**
     * Takes the operator list's ids (mcc * 100 + mnc, as `Plmn.id`).
     */
    fun remember(ids: List<Int>) {
        listed = ids.map { "${it / 100}${(it % 100).toString().padStart(2, '0')}" }.toSet()
    }
}
