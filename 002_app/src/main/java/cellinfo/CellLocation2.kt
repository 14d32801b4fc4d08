package cellinfo

import android.telephony.CellInfo

/**
 * A cell as the platform reported it, with the subscription whose telephony reported it.
 */
data class CellLocation2(
    val subscriptionId: Int,
    val info: CellInfo,
)
