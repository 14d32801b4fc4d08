/*
 * Maps each Band value to a string resource id for its label, and every value needs a branch.
 */
package cz.lorrolin.netmonster.model

import androidx.annotation.StringRes
import cz.lorrolin.netmonster.R

@get:StringRes
val Band.labelResource: Int
    get() = when (this) {
        Band.NAME -> R.string.search_mode_signal
        Band.NUMBER -> R.string.search_mode_detail
        Band.OFF -> R.string.search_mode_specific
    }
