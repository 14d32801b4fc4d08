/*
 * Tracks which of four generation flags a sibling cell offers, set and cleared per Technology.
 * Several technologies share the 3G flag, so the flags are coarser than Technology.
 */
package cz.lorrolin.netmonster.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Describes sibling that can be paired with this cell
 */
@Parcelize
data class Sibling(
    var has2g: Boolean = false,
    var has3g: Boolean = false,
    var has4g: Boolean = false,
    var has5g: Boolean = false,
) : Parcelable {

    /**
     * Setting a flag twice has no further effect; CDMA, UMTS and TDSCDMA all map to has3g, so
     * enabling any one of them marks 3G.
     */
    fun enableTechnology(technology: Technology?) {
        when (technology) {
            Technology.GSM -> has2g = true
            Technology.CDMA, Technology.UMTS, Technology.TDSCDMA -> has3g = true
            Technology.LTE -> has4g = true
            Technology.NR -> has5g = true
            Technology.UNKNOWN, null -> {
                // Deliberately left empty
            }
        }
    }

    /**
     * Clearing any 3G technology clears has3g even if another 3G technology was enabled, because
     * they share one flag.
     */
    fun disableTechnology(technology: Technology?) {
        when (technology) {
            Technology.GSM -> has2g = false
            Technology.CDMA, Technology.UMTS, Technology.TDSCDMA -> has3g = false
            Technology.LTE -> has4g = false
            Technology.NR -> has5g = false
            Technology.UNKNOWN, null -> {
                // Deliberately left empty
            }
        }
    }
}
