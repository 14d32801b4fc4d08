/*
 * Maps each display mode to a string resource id for its label. The when expression must cover
 * every mode, so adding a mode needs a new branch here.
 */
package cz.lorrolin.netmonster.model

import androidx.annotation.StringRes
import cz.lorrolin.netmonster.R

@get:StringRes
val DisplayMode.labelResource: Int
    get() = when(this) {
        DisplayMode.PLAIN -> R.string.display_mode_detail
        DisplayMode.BAND -> R.string.display_mode_list
        DisplayMode.BAND_WITH_AGGREGATION -> R.string.display_mode_signal
        DisplayMode.NETWORK_TYPE -> R.string.display_mode_chart
    }
