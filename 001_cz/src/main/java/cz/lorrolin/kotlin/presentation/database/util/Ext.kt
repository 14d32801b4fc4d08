package cz.lorrolin.kotlin.presentation.database.util

import cz.lorrolin.kotlin.model.Event
import app.operator.DownloadListItem

fun DownloadListItem.describeLocation(): String = buildString {
    locale?.displayCountry?.let {
        append(it)
    }
    regionList.joinToString(", ", transform = { it.nameValue })
        .also { names ->
            if (names.isNotEmpty()) {
                // Adds the dash only after a country name, so a region list on its own has no
                // leading separator.
                if (isNotEmpty()) {
                    append(" - ")
                }
                append(names)
            }
        }
}

fun <T> T.wrapModel(): Event<T> = Event(this)
