package presentation

import kotlinx.serialization.Serializable

/**
 * Opens the download rule editor: on the rule [id], or on a new rule without one
 */
@Serializable
data class DownloadEditArgs(
    val id: Int? = null
)
