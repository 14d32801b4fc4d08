/*
 * Maps each CellFilter value to the string resource shown for its status.
 */
package cz.lorrolin.netmonster.utils

import cz.lorrolin.netmonster.R

fun CellFilter.getStatusStringRes() = when (this) {
    CellFilter.ALL -> R.string.details_1
    CellFilter.CONFLICTED -> R.string.details_disabled_marker
    CellFilter.KNOWN -> R.string.details_enabled_marker
}
