package app.model

import java.util.Locale
import app.model.NameFormat

@NameFormat
fun Operator.nameOrNull(): String? = name

@NameFormat
fun Operator.formattedName(): String {
    val name = name
    return if (name != null) {
        (name + " ${country?.uppercase(Locale.ROOT) ?: ""}").trim()
    } else {
        toStringWith(" ")
    }
}

@NameFormat
fun Operator.baseName(): String? {
    // Brand is preferred over name.
    return brand ?: name
}

@NameFormat
fun Operator.fullDisplayName(): String {
    // Same as formattedName, but the brand is used before the name.
    val name = baseName()
    return if (name != null) {
        (name + " ${country?.uppercase(Locale.ROOT) ?: ""}").trim()
    } else {
        toStringWith(" ")
    }
}
