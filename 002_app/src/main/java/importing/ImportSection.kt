package importing

/**
 * Where the import screen picks files from; stored in preferences by its id.
 */
enum class ImportSection(val id: Int) {
    NETMONSTER_FOLDER(0);

    companion object {
        fun fromId(id: Int) = entries.firstOrNull { it.id == id } ?: NETMONSTER_FOLDER
    }
}
