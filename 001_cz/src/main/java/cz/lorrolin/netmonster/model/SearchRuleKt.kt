package cz.lorrolin.netmonster.model

import android.net.Uri
import cz.lorrolin.netmonster.database.CaughtContract

/**
 * Converts this rule to an SQL condition, null if the rule has no key or no value
 */
internal fun SearchRule.toSqlCondition(uri: Uri) : String? {
    val key = getTargetKey()
    val value = getValueText()
    // Doubles quotes so the value cannot end the quoted SQL literal
    val quotedValue = value?.replace("\"", "\"\"")

    // A null or empty value gives no condition, so a blank search field never narrows results.
    val queryBuilder = if (key != null && value != null && value.isNotEmpty()) {
        if (getOperationKind() != FilterOperator.LIKE) {
            "${key.getColumnName()}${getOperationKind().getQueryPart()}\"${quotedValue}\""
        } else {
            "${key.getColumnName()}${getOperationKind().getQueryPart()}\"%${quotedValue}%\""
        }
    } else {
        null
    }

    // Extend LIKE query for geolocation field
    if (uri === CaughtContract.CONTENT_URI && key == SearchField.LOCATION) {
        // On the caught table a location rule with no base condition gives null; geolocation is
        // never searched on its own.
        queryBuilder ?: return null

        // The value is wrapped in % on both sides, so the geolocation column gets a contains match
        // whatever operator the rule uses.
        return "($queryBuilder OR geolocation LIKE \"%$quotedValue%\")"
    } else {
        return queryBuilder
    }
}
