/*
 * Declares how cells become text, with nullable opening and closing strings.
 */
package cell.io

import cell.CellInfoBase

interface CellSerializer {
    fun serialize(cell: CellInfoBase): String

    fun begin(): String?

    fun end(): String?

    fun next(): String
}
