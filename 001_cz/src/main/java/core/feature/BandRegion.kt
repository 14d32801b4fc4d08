package core.feature

import band.Band
import cz.lorrolin.netmonster.core.db.CellDb

/**
 * When this band has no number, picks the only known band matching the region of [mcc].
 */
fun Band.withRegionBand(mcc: String?) = if (mcc != null && bandNumber == null) {
    val bands = CellDb.getBands(subscriptionId)
    val filtered = BandTableNrRegion.filterByRegion(bands, mcc)
    // The band is replaced only when exactly one candidate remains. Zero or several leave this
    // band unchanged.
    if (filtered.size == 1) {
        filtered[0]
    } else {
        this
    }
} else {
    this
}
