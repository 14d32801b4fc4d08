package bandmapping

import app.model2.BandDetails
import app.model2.BandInfo
import core.feature.BandTableNrRegion

object BandDetailsMapper {

    /**
     * Picks one band of the candidates: the first that the region of [mcc] uses.
     */
    @JvmStatic
    fun toBandInfo(details: BandDetails?, mcc: String?): BandInfo? =
        details?.candidates?.let { BandTableNrRegion.filterByRegion(it, mcc).firstOrNull() }
}
