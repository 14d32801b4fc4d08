@file:JvmName("SearchRuleKt")

package cz.lorrolin.netmonster.model

import android.net.Uri
import cell.provider.CaughtCellContract

fun SearchRule.toSelection(uri: Uri): String? {
    // Local copies let the null checks smart-cast these properties.
    val value = value
    val target = target
    // Missing target, missing value or empty value yields null instead of a selection.
    return if ((target == null) || value == null || value.isEmpty()) null
    else {
        // Double quotes inside the literal are escaped so the value cannot end it
        val escaped = value.replace("\"", "\"\"")
        val operation = operation
        // LIKE matches anywhere in the column: value ab becomes "%ab%".
        val queryPart = if (operation == FilterOperation.LIKE) {
            "${target.mColumnName}${operation.queryPart}\"%$escaped%\""
        } else {
            "${target.mColumnName}${operation.queryPart}\"$escaped\""
        }

        // Include other fields when searching for location
        if ((uri == CaughtCellContract.contentUri) && (target == SearchField.LOCATION)) {
            "($queryPart OR geolocation LIKE \"%$escaped%\")"
        } else {
            queryPart
        }
    }
}
