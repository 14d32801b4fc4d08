/*
 * Holds an export's filter, format and sort, each an enum whose companion turns a stored key back
 * into its constant. Each fromKey takes the first entry whose key equals the given one and
 * otherwise falls back to getDefault, so a null or unknown key gives NTM, LOGGED or TIMESTAMP
 * instead of failing.
 */
package export.model

/**
 * Options of an export; each is stored in preferences by its key. A null [fileName] names the file by
 * format and time.
 */
data class ExportRequest(
    val filter: FilterType,
    val format: FormatType,
    val sort: SortType,
    val fileName: String? = null,
) {

    enum class FormatType(val key: String) {
        NTM("ntm"),
        CLF("clf"),
        JSON("json");

        companion object {
            @JvmStatic
            fun getDefault() = NTM

            /**
             * The match is exact and case-sensitive: "json" gives JSON, while "JSON", "csv" or
             * null give NTM.
             */
            fun fromKey(key: String?) = entries.firstOrNull { it.key == key } ?: getDefault()
        }
    }

    enum class FilterType(val key: String) {
        LOGGED("logged"),
        KNOWN("known"),
        CONFLICTED("conflicted");

        companion object {
            @JvmStatic
            fun getDefault() = LOGGED

            fun fromKey(key: String?) = entries.firstOrNull { it.key == key } ?: getDefault()
        }
    }

    enum class SortType(val key: String) {
        TIMESTAMP("timestamp"),
        CELL_ID("cell_id");

        companion object {
            @JvmStatic
            fun getDefault() = TIMESTAMP

            fun fromKey(key: String?) = entries.firstOrNull { it.key == key } ?: getDefault()
        }
    }
}
