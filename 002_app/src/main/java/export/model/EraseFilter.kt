package export.model

/**
 * Which cells an erase removes; stored in preferences by its key.
 */
enum class EraseFilter(val key: String) {
    LOGGED("logged"),
    IMPORTED("imported"),
    EVERYTHING("everything");

    companion object {
        @JvmStatic
        fun getDefault() = LOGGED

        fun fromKey(key: String?) = entries.firstOrNull { it.key == key } ?: getDefault()
    }
}
