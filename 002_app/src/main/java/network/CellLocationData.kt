package network

import android.telephony.CellLocation

/**
 * The serving cell's location as the legacy API gives it (GSM/UMTS LAC and CID, or CDMA ids).
 */
data class CellLocationData(val location: CellLocation?)
