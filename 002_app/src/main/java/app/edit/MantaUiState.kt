/*
 * An immutable pair of an optional MantaProcessor response and its raw bundles, which default to
 * null and empty.
 */
package app.edit

import app.db.MantaBundle
import manta.MantaProcessor

data class MantaUiState(
    val response: MantaProcessor.Response? = null,
    val raw: List<MantaBundle> = emptyList()
)
