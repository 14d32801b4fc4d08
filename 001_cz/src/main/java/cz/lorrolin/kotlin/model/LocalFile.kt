package cz.lorrolin.kotlin.model

import java.util.Date

/**
 * Holds information about locally saved file
 *
 * @param fileName filename
 * @param path path to file
 * @param size Size of the file
 * @param modified When was file last modified
 */
data class LocalFile(
    val fileName: String,
    val path: String,
    val size: Long,
    val modified: Date
)
