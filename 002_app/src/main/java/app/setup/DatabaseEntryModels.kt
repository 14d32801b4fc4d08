package app.setup

import app.download2.CountryModel
import app.download2.OperatorModel
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import repo.OperatorsRepository

/**
 * The catalogue [entry] as its country with its one operator, named as the operator list knows it.
 */
suspend fun OperatorsRepository.getCountry(entry: DatabaseEntry): CountryModel {
    val name = get(entry.operator).name ?: entry.operator.toPlmn(" ")
    val operator = OperatorModel(entry.operator, entry.url, name, entry.source, entry.sourceLink, entry.regions ?: emptyList())
    return CountryModel(entry.countryName, listOf(operator))
}
