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

/**
 * The filter a stored log technology list stands for. Every technology, which is what nothing stored
 * reads as, is no filter: all filter technologies, NR_NSA too (it has no stored technology).
 */
fun List<Technology>.toFilterTechnologies(): List<FilterTechnology> =
    if (containsAll(Technology.defaults())) FilterTechnology.entries else mapNotNull { it.filterTechnology }
