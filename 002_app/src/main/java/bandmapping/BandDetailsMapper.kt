package bandmapping

import app.model2.BandDetails
import app.model2.BandInfo

object BandDetailsMapper {

    /**
     * Picks one band of the candidates. Where n77 and n78 overlap, the Americas (MCC 3xx) use n77
     * and the rest of the world n78.
     */
    @JvmStatic
    fun toBandInfo(details: BandDetails?, mcc: String?): BandInfo? {
        val candidates = details?.candidates ?: return null
        val americas = mcc?.startsWith("3") == true
        return candidates.firstOrNull { it.code == if (americas) 77 else 78 }
            ?.takeIf { candidates.any { other -> other.code == 77 } && candidates.any { other -> other.code == 78 } }
            ?: candidates.firstOrNull()
    }
}
