package cell

/**
 * How a value of a cell compares with what the log already holds.
 */
enum class ChangedState {
    CREATED,
    UPDATED,
}
