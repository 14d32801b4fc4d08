/*
 * Pairs a Plmn with a count and an optional display name.
 */
package export.model

import app.model.Plmn

data class DbNetwork(
    val plmn: Plmn,
    val count: Int,
    val name: String? = null,
)
