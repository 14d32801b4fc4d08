package ui.divider

import app.download2.DownloadListItem

/**
 * The place line of a download rule: the country, then its regions.
 */
object StatusTextFormatter {
    fun format(item: DownloadListItem): String = buildString {
        item.country?.displayCountry?.let {
            append(it)
        }
        item.regions.joinToString(", ", transform = { it.name })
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
}
