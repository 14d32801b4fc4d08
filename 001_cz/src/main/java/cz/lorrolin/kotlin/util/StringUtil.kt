package cz.lorrolin.kotlin.util

/**
 * Takes list of strings and returns the part the first one shares with all others:
 * the common prefix or the common suffix, whichever is longer, if longer than 3 characters.
 * Returns an empty string when the common part holds no letter or digit
 * and null when there is no such common part.
 */
fun trimCommonAffixes(strings: List<String>?): String? {
    return when {
        strings.isNullOrEmpty() -> null
        // A single string is returned unchanged, whatever its length.
        strings.size == 1 -> strings[0]
        else -> {
            val first = strings[0]
            val other = strings.drop(1)

            // Lengths of the prefix/suffix the first string shares with all others
            val commonPrefix = other.minOfOrNull { first.commonPrefixWith(it, true).length } ?: 0
            val commonSuffix = other.minOfOrNull { first.commonSuffixWith(it, true).length } ?: 0

            when {
                // First string is a prefix of all others, leave it
                commonPrefix == first.length -> first

                // A common part must be 4 or more characters. On a tie the prefix wins.
                commonPrefix > 3 || commonSuffix > 3 -> {
                    if (commonPrefix >= commonSuffix) {
                        // Common prefix without trailing characters that are not letters, digits or closing brackets
                        var ok = first.substring(0, commonPrefix)
                        val newStart = ok.indexOfLast {
                            it.isLetterOrDigit() || it == ']' || it == ')' || it == '}'
                        }
                        // With no letter, digit or closing bracket, the index is -1 and the result
                        // is "". For example, "Cell A-1" and "Cell A-2" give "Cell A".
                        ok.substring(0, newStart + 1)
                    } else {
                        // Common suffix without leading characters that are not letters, digits or opening brackets
                        val notOk = first.substring(
                            first.length - commonSuffix,
                            first.length
                        )

                        val firstLetterIndex = notOk.indexOfFirst {
                            it.isLetterOrDigit() || it == '[' || it == '(' || it == '{'
                        }

                        // Returns an empty string when no letter, digit or opening bracket is
                        // found.
                        if (firstLetterIndex >= 0) notOk.substring(firstLetterIndex) else ""
                    }
                }

                // No significant common part
                else -> null
            }
        }
    }
}
