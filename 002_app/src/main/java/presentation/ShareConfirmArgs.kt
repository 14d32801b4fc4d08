package presentation

import kotlinx.serialization.Serializable

/**
 * Confirm sharing data on separate screen
 */
@Serializable
data class ShareConfirmArgs(
    val ids: List<Long>
)
