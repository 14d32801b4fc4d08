/*
 * Builds SQL condition strings by plain concatenation, with values inserted through their string
 * form. Each helper wraps its output in parentheses, so fragments can be nested with and/or
 * without precedence surprises.
 */
package cz.lorrolin.kotlin.repo

import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.netmonster.model.NetworkType

internal interface SqlDsl {

    companion object {

        fun String.isNull() = "($this is null)"

        fun String.isNotNull() = "($this IS NOT NULL)"

        /**
         * For example, "name" expands to "(name <> '' AND (name IS NOT NULL))".
         */
        fun String.isNotEmptyNorNull() = "($this <> '' AND ${isNotNull()})"

        fun String.equalTo(value: Any) = "($this == $value)"

        fun String.notEqualTo(value: Any) = "($this <> $value)"

        fun String.greaterThan(value: Any) = "($this > $value)"

        /**
         * Both ends are inclusive, so "pci" with 1..5 gives "(pci >= 1 AND pci <= 5)".
         */
        fun <T : Comparable<T>> String.between(range: ClosedRange<T>) =
                "($this >= ${range.start} AND $this <= ${range.endInclusive})"

        fun String.and(other: String) = "($this AND $other)"

        /**
         * A null argument returns the receiver unchanged, which lets optional conditions be passed
         * in directly.
         */
        fun String.or(and: String?) = if (and != null) "($this OR $and)" else this

    }

    fun String.whereNetworks(networks: List<PlmnCode>): String {
        return if (networks.isNotEmpty()) {
            // Each network becomes "((mcc == X) AND (mnc == Y))", and these are ORed, then ANDed
            // onto the receiver.
            and("(${networks.joinToString(" OR ") { "mcc".equalTo(it.mcc).and("mnc".equalTo(it.mnc)) }})")
        } else {
            // An empty list adds no filter, so every network matches.
            this
        }
    }

    fun String.whereTechnologies(techs: List<NetworkType>): String {
        return if (techs.isNotEmpty()) {
            // Technologies are matched by their id values, e.g. ids 3 and 4 give "technology IN
            // (3, 4)".
            and("technology IN (${techs.joinToString(", ") { "${it.id}" }})")
        } else {
            this
        }
    }

}
