package app.log

/**
 * One row of a cell's property list; the id tells rows apart when the list changes.
 */
interface LogListItem {
    val id: Long
}
