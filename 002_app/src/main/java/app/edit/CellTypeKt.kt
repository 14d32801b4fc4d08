/*
 * Maps integer codes to CellType and back: 2 is NODE, and any other code becomes SINGLE.
 */
@file:JvmName("CellTypeKt")

package app.edit

fun Int.cellTypeOf() = when (this) {
    2 -> CellType.NODE
    else -> CellType.SINGLE
}

fun CellType.cellTypeValue() = when (this) {
    CellType.SINGLE -> 1
    CellType.NODE -> 2
}
