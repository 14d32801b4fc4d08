/*
 * Immutable record of a local file's name, path, size and modification date.
 */
package app.model

import java.util.Date

data class LocalFile(val fileName: String, val path: String, val size: Long, val modified: Date)
