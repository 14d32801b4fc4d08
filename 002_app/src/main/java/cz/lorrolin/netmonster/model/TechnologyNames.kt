package cz.lorrolin.netmonster.model

/**
 * Name under which a technology is stored in a list preference; [toTechnology] reads it back.
 */
fun toName(technology: Technology): String = technology.name

/**
 * Null for an empty or unknown token.
 */
fun toTechnology(name: String): Technology? = Technology.fromString(name).takeIf { it != Technology.UNKNOWN }

/**
 * The stored technology a filter stands for; NR_NSA, an LTE cell with an NR part, has none.
 */
val FilterTechnology.technology: Technology?
    get() = technologyValue?.let { value -> Technology.entries.firstOrNull { it.id() == value } }
