package cz.lorrolin.netmonster.model

/**
 * Name under which a technology is stored in a list preference; [toTechnology] reads it back.
 */
fun toName(technology: Technology): String = technology.name

/**
 * Null for an empty or unknown token.
 */
fun toTechnology(name: String): Technology? = Technology.fromString(name).takeIf { it != Technology.UNKNOWN }
