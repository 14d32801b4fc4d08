package plmn

import app.model.Plmn

/**
 * Networks whose cells the log lists in full: every network of these countries (MCC), plus single
 * networks elsewhere.
 */
object KnownPlmns {
    val mccs: List<Int> = listOf(230, 231)

    val plmns: List<Plmn> = emptyList()
}
