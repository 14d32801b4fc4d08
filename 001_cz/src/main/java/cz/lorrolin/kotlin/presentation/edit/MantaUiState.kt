package cz.lorrolin.kotlin.presentation.edit

import cz.lorrolin.kotlin.manta.MantaProcessor
import cz.lorrolin.kotlin.manta.db.MantaBundle

/**
 * Data class holding Manta processing results
 */
data class MantaUiState(
        val response: MantaProcessor.Response? = null,
        val raw: List<MantaBundle> = emptyList()
)
