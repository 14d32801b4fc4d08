/*
 * Turns a list of database entries into one country model holding an operator model for each
 * entry, naming each operator through the caller's lookup and falling back to the entry's PLMN
 * text joined with a space.
 */
package app.database2

import app.download2.CountryModel
import app.download2.OperatorModel
import app.model.Plmn
import cz.lorrolin.kotlin.api.model.DatabaseEntry

/**
 * Builds a [CountryModel] named after the first entry's country
 */
fun List<DatabaseEntry>.groupEntries(getName: (Plmn) -> String?): CountryModel {
    // Index 0 is read without a check, so an empty list throws IndexOutOfBoundsException, and
    // every entry is placed under this first entry's country name.
    val countryName = this[0].countryName
    val operatorModels = map { entry ->
        val operatorName = getName(entry.operator) ?: entry.operator.toPlmn(" ")
        OperatorModel(
            mccMnc = entry.operator,
            url = entry.url,
            name = operatorName,
            source = entry.source,
            sourceLink = entry.sourceLink,
            regions = entry.regions.orEmpty(),
        )
    }
    return CountryModel(countryName, operatorModels)
}

/**
 * Wraps one entry in a list and passes a lookup that returns the given name for it.
 */
internal fun DatabaseEntry.toGroup(name: String?) = listOf(this).groupEntries { name }
