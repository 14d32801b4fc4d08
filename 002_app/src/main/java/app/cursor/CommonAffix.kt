package app.cursor

/**
 * The longest start all [texts] share, trimmed of separators at its end; empty when they share
 * none. For "Main St 5, Brno" and "Main St 7, Brno" it is "Main St".
 */
fun extractCommonAffix(texts: List<String>): String {
    if (texts.isEmpty()) return ""
    val prefix = texts.reduce { common, text -> common.commonPrefixWith(text) }
    return prefix.trimEnd { !it.isLetterOrDigit() }
}
