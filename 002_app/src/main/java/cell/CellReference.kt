package cell

/**
 * Something a cell's identity refers to, such as the band its channel lies in.
 */
interface CellReference
