package paging

/**
 * Cells read lazily from the provider, one row at a time; the cursor closes once iteration ends.
 */
typealias PagedResult<T> = Sequence<T>
