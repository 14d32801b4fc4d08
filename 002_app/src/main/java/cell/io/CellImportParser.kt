/*
 * Parses an input stream into import cells, passing them in lists to a suspending feedback
 * callback.
 */
package cell.io

import cell.ImportCell

import java.io.InputStream

interface CellImportParser {
    fun parse(stream: InputStream, chunkSize: Int, feedback: suspend (data: List<ImportCell>) -> Unit): Boolean
}
