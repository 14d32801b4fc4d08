package repo

import app.model.Plmn
import cz.lorrolin.netmonster.model.FilterTechnology
import cz.lorrolin.netmonster.model.technologyValue

/**
 * Builds SQL selections for the provider's cell tables. The filters' values go in as parameters: each
 * builder puts a ? in the selection and the value in args, in placeholder order. The companion's
 * helpers splice their operands as they are (only column names and constants go through them),
 * except [between], whose bounds are values: it adds them to args like the builders.
 */
interface QueryBuilder {

    /**
     * An empty list adds no condition rather than matching nothing.
     */
    fun buildTechnologySelection(selection: String, technologies: List<FilterTechnology>, args: MutableList<String>): String {
        if (technologies.isEmpty()) return selection
        val values = technologies.mapNotNull { it.technologyValue }
        args += values.map { it.toString() }
        return and(selection, "technology IN (${values.joinToString(", ") { "?" }})")
    }

    fun buildNetworkSelection(selection: String, networks: List<Plmn>, args: MutableList<String>): String {
        if (networks.isEmpty()) return selection
        networks.forEach { args += listOf(it.mcc.toString(), it.mnc.toString()) }
        return and(selection, "(${networks.joinToString(" OR ") { and(equalTo("mcc", "?"), equalTo("mnc", "?")) }})")
    }

    companion object {
        fun isNull(column: String) = "($column IS NULL)"

        fun isNotNull(column: String) = "($column IS NOT NULL)"

        fun isEmpty(column: String) = "($column IS NULL OR $column == '')"

        fun equalTo(column: String, value: Any) = "($column == $value)"

        fun notEqualTo(column: String, value: Any) = "($column <> $value)"

        fun inRange(column: String, range: IntRange) = "($column >= ${range.first} AND $column <= ${range.last})"

        fun inRange(column: String, range: LongRange) = "($column >= ${range.first} AND $column <= ${range.last})"

        fun between(column: String, range: ClosedFloatingPointRange<Double>, args: MutableList<String>): String {
            args += listOf(range.start.toString(), range.endInclusive.toString())
            return "($column >= ? AND $column <= ?)"
        }

        fun and(first: String, second: String) = "($first AND $second)"

        /**
         * A null second part returns the first unchanged, so optional parts chain without checks.
         */
        fun or(first: String, second: String?) = if (second != null) "($first OR $second)" else first
    }
}
