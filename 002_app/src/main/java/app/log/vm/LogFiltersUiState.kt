package app.log.vm

import app.model.Plmn
import cz.lorrolin.netmonster.utils.FilterOption
import cz.lorrolin.netmonster.model.FilterTechnology

/**
 * Derived values below sit in the class body, so each instance computes them once, and they are
 * left out of equals, hashCode and copy.
 */
data class LogFiltersUiState(
    val technologies: List<FilterTechnology> = emptyList(),
    val countries: List<Country> = emptyList(),
    val selectedFilter: FilterOption = FilterOption.ALL,
    val selectedTechnologies: Set<FilterTechnology> = emptySet(),
    val selectedNetworks: Set<Plmn> = emptySet(),
) {

    /**
     * Do we have at least two countries of operators or at least two networks in a single country?
     */
    val hasMultipleCountries = countries.size > 1 || (countries.firstOrNull()?.networks?.size ?: 0) > 1

    /**
     * Do we have at least two technologies?
     */
    val hasMultipleTechnologies = technologies.size > 1

    val networkIds = selectedNetworks.map { it.id }

    val noNetworksSelected = selectedNetworks.isEmpty()

    data class Country(
        val iso: String?,
        val networks: List<Network>,
    )

    /**
     * One display name can group several Plmn entries.
     */
    data class Network(
        val name: String,
        val networks: List<Plmn>,
    )

}
