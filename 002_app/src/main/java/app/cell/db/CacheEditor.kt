package app.cell.db

/**
 * A cache kept across scans: [edit] starts a new scan round, [clear] drops everything cached.
 */
interface CacheEditor {
    fun clear()

    fun edit()
}
