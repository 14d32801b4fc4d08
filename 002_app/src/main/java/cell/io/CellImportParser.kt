package cell.io

import cell.ImportCell
import java.io.InputStream

/**
 * Reads cells of one file format from a stream.
 */
interface CellImportParser {

    /**
     * Passes the cells to [feedback] in chunks of at most [chunkSize]; false when the stream is not
     * in this parser's format.
     */
    fun parse(stream: InputStream, chunkSize: Int, feedback: suspend (data: List<ImportCell>) -> Unit): Boolean
}
