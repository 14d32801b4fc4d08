package app.cursor

/**
 * Transforms [this] collection by calling [block] only when isNotEmpty
 */
fun <C : Collection<*>, R> C.letIfNotEmpty(block: (C) -> R?): R? {
    // Null comes back both for an empty collection and when block itself returns null.
    return if (isNotEmpty()) {
        block(this)
    } else {
        null
    }
}
