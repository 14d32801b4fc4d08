/*
 * Holds top and bottom values, both zero by default; hasBottom is false only when bottom is zero.
 */
package app.editmap

data class MapBounds(
    val top: Int = 0,
    val bottom: Int = 0
) {
    val hasBottom = bottom != 0
}
