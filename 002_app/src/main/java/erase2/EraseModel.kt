/*
 * Immutable row state pairing a DbNetwork option with its checked flag and display texts.
 */
package erase2

import export.model.DbNetwork

data class EraseModel (
    val option: DbNetwork,
    val checked: Boolean,
    val title: String,
    val description: String
)
