package app.log.vm

import app.model.Operator
import app.model.Plmn
import cz.lorrolin.netmonster.utils.FilterOption
import cz.lorrolin.netmonster.model.FilterTechnology

/**
 * State used when dealing with log filters
 */
data class LogUiFiltersState(
    val filter: FilterOption = FilterOption.ALL,
    val technologies: List<FilterTechnology> = emptyList(),
    val networks: List<Operator> = emptyList(),
    val possibleNetworks: List<Plmn> = emptyList(),
    val shareable: Boolean = false,
    val toDelete: Long? = null,
) {

    /**
     * True if some filter option / technology / network filters were used
     */
    val filtered = filter != FilterOption.ALL ||
            (technologies.size != FilterTechnology.entries.size && technologies.isNotEmpty()) ||
            (networks.size != possibleNetworks.size && networks.isNotEmpty())
}
