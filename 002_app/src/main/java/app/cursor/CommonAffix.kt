package app.cursor

/**
 * Finds the longest common prefix or suffix of the strings, trimmed so that it ends
 * (prefix) or starts (suffix) at a letter, digit or bracket.
 * Returns null when both common parts are 3 characters or shorter.
 */
fun List<String>?.commonAffix(): String? {
    if (isNullOrEmpty()) return null
    // A single string is returned whole, even when 3 characters or shorter.
    if (size == 1) return this.first()

    val name1 = this.first()

    // The minimum over all others gives the part shared by every string; matching ignores case but
    // keeps the first string's casing.
    val commonPrefix: Int = this
        .drop(1)
        .map { name1.commonPrefixWith(it, ignoreCase = true).length }
        .minOrNull() ?: 0

    val commonSuffix: Int = this
        .drop(1)
        .map { name1.commonSuffixWith(it, ignoreCase = true).length }
        .minOrNull() ?: 0


    // No need to calculate further
    if (commonPrefix == name1.length) return name1

    return when {
        // Only parts longer than 3 characters count, and the prefix wins ties.
        commonPrefix > 3 || commonSuffix > 3 -> {
            if (commonPrefix >= commonSuffix) {
                val text = name1.substring(0, commonPrefix)

                // Trailing separators are trimmed, e.g. "Cell A - " becomes "Cell A"; with no
                // qualifying character the result is empty, not null.
                for (index in text.lastIndex downTo 0) {
                    val char = text[index]
                    if (char.isLetterOrDigit() || char == ']' || char == ')' || char == '}') {
                        return text.substring(0, index + 1)
                    }
                }

                ""
            } else {
                val text =
                    name1.substring(name1.length - commonSuffix, name1.length)
                for (index in text.indices) {
                    val char = text[index]

                    if (char.isLetterOrDigit() || char == '[' || char == '(' || char == '{') {
                        return text.substring(index)
                    }
                }

                ""
            }
        }

        else -> null
    }
}
