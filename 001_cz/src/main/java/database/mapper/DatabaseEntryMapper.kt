/*
 * Turns database entries into one CountryModel with one OperatorModel per entry, looking up each
 * long operator name in the operators repository.
 */
package database.mapper

import app.operator.CountryModel
import app.operator.OperatorModel
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.kotlin.repo.OperatorsRepository

fun DatabaseEntry.toCountryModel(opRepository: OperatorsRepository) = listOf(this).toCountryModel(opRepository)

/**
 * The country name comes from the first entry, so the list must not be empty, and every network
 * must be known to the repository. Missing regions become an empty list.
 */
fun List<DatabaseEntry>.toCountryModel(opRepository: OperatorsRepository) = CountryModel(
    name = this[0].countryName,
    operators = this.map { entry ->
        OperatorModel(
            entry.network,
            entry.operatorName,
            opRepository.getOperator(entry.network)!!.getLongNameText(),
            entry.summary,
            entry.details,
            entry.regions ?: listOf()
        )
    }
)
