/*
 * Holds top and bottom map offsets, and treats a zero bottom as no bottom.
 */
package editmap

data class MapBounds(
    val top: Int = 0,
    val bottom: Int = 0
) {
    val hasBottom = bottom != 0
}
