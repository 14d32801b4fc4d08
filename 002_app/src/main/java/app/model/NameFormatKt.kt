/*
 * Builds operator display names, appending the uppercased ISO code when one is present. When there
 * is no name, it falls back to toPlmn with a space. fullDisplayName prefers the short name.
 */
package app.model

import java.util.Locale

@NameFormat
fun Operator.nameOrNull(): String? = name

@NameFormat
fun Operator.formattedName(): String {
    val name = name
    return if (name != null) {
        (name + " ${info.iso?.uppercase(Locale.ROOT) ?: ""}").trim()
    } else {
        toPlmn(" ")
    }
}

@NameFormat
fun Operator.baseName(): String? {
    // The short (brand) name is preferred over the full name.
    return shortName ?: name
}

@NameFormat
fun Operator.fullDisplayName(): String {
    val name = baseName()
    return if (name != null) {
        (name + " ${info.iso?.uppercase(Locale.ROOT) ?: ""}").trim()
    } else {
        toPlmn(" ")
    }
}
