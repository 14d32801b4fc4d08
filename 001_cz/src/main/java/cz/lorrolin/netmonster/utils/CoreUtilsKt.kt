package cz.lorrolin.netmonster.utils

import android.os.Build

/**
 * True on API 24 when the product name starts with one of the listed device names
 */
internal fun isQuirkyDevice(): Boolean {
    return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
        listOf("herolte", "hero2lte", "zeroflte", "dreamlte").any { Build.PRODUCT.startsWith(it) }
    } else {
        false
    }
}

/**
 * Converts default index 0-x to slot number 1-x with proper defaults
 */
fun Int.toSlotNumber() = when (this) {
    // Indices 0 to 3 map to slots 1 to 4. Negative or larger indices fall back to slot 1.
    0 -> 1
    1 -> 2
    2 -> 3
    3 -> 4
    else -> 1
}
