package cell3

import cz.lorrolin.netmonster.model.Technology

/**
 * Checks whether [cid] lies in the range accepted for given [technology]
 */
fun isInRange(cid: Long, technology: Technology): Boolean {
    // Upper bounds exclusive; only UMTS rejects 0; unlisted technologies like CDMA always fail.
    return when (technology) {
        Technology.GSM -> 0 <= cid && cid < 1024
        Technology.UMTS -> 1 <= cid && cid < 12000
        Technology.LTE -> 0 <= cid && cid < 200001
        Technology.NR -> 0 <= cid && cid < 2016667
        Technology.TDSCDMA -> 0 <= cid && cid < 16384
        else -> false
    }
}
