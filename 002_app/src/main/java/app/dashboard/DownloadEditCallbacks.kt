package app.dashboard

/**
 * Actions of the rows of the database download setup list.
 */
interface DownloadEditCallbacks {
    /** Automatic download was switched on or off. */
    fun onSwitchChanged(enabled: Boolean)

    /** The option row at [position] was tapped. */
    fun onItemClick(position: Int)
}
