package app.cursor

/**
 * The longest start that all the names share, trimmed; null for no names.
 */
fun List<String>.extractCommonAffix(): String? = reduceOrNull { common, name -> common.commonPrefixWith(name) }?.trim()
