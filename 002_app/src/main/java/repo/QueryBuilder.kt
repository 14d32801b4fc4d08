package repo

import app.model.Plmn
import cz.lorrolin.netmonster.model.FilterTechnology
import cz.lorrolin.netmonster.model.technologyValue

/**
 * Builds SQL selections for the provider's cell tables. Values are spliced in by their string form
 * with no quoting: only column names and numbers go through here.
 */
interface QueryBuilder {

    /**
     * An empty list adds no condition rather than matching nothing.
     */
    fun buildTechnologySelection(selection: String, technologies: List<FilterTechnology>): String =
        if (technologies.isEmpty()) selection
        else and(selection, "technology IN (${technologies.mapNotNull { it.technologyValue }.joinToString(", ")})")

    fun buildNetworkSelection(selection: String, networks: List<Plmn>): String =
        if (networks.isEmpty()) selection
        else and(selection, "(${networks.joinToString(" OR ") { and(equalTo("mcc", it.mcc), equalTo("mnc", it.mnc)) }})")

    companion object {
        fun isNull(column: String) = "($column IS NULL)"

        fun isNotNull(column: String) = "($column IS NOT NULL)"

        fun isEmpty(column: String) = "($column IS NULL OR $column == '')"

        fun equalTo(column: String, value: Any) = "($column == $value)"

        fun notEqualTo(column: String, value: Any) = "($column <> $value)"

        fun inRange(column: String, range: IntRange) = "($column >= ${range.first} AND $column <= ${range.last})"

        fun inRange(column: String, range: LongRange) = "($column >= ${range.first} AND $column <= ${range.last})"

        fun and(first: String, second: String) = "($first AND $second)"

        /**
         * A null second part returns the first unchanged, so optional parts chain without checks.
         */
        fun or(first: String, second: String?) = if (second != null) "($first OR $second)" else first
    }
}
