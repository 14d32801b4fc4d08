/*
 * Wraps an OkHttp response body so that every read reports cumulative progress to a listener.
 * source() wraps the inner source in a ProgressSource once and caches the buffered result, so all
 * reads share one byte counter. Content length and type are passed through from the inner body.
 */
package cz.lorrolin.kotlin.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import java.io.IOException

class ProgressResponseBody(
    private val responseBody: ResponseBody?,
    private val progressListener: ProgressListener
) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        // -1 stands for an unknown length, both when the inner body reports it and when there is
        // no inner body.
        return responseBody?.contentLength() ?: -1
    }

    override fun contentType(): MediaType? {
        return responseBody?.contentType()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            // Created lazily on the first call. The inner body must be non-null here, or !!
            // throws.
            bufferedSource = wrapSource(responseBody!!.source()).buffer()
        }
        return bufferedSource!!
    }

    private fun wrapSource(source: Source): Source {
        return ProgressSource(source, this)
    }

    interface ProgressListener {
        /**
         * Progess tacking
         *
         * @param bytesRead Completed data amount
         * @param contentLength Data lenghts. -1 if not known
         * @param done End flag
         */
        fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
    }

    private class ProgressSource(source: Source, private val pThis: ProgressResponseBody) :
        ForwardingSource(source) {
        var bytesRead: Long = 0

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            val read = super.read(sink, byteCount)
            // bytesRead is a running total; end of stream (-1) adds nothing and sets done. For
            // example, reads of 8192, 8192, then -1 report 8192, 16384, and finally 16384 with
            // done true.
            bytesRead += if (read != -1L) read else 0
            pThis.progressListener.onProgress(bytesRead, pThis.responseBody?.contentLength() ?: -1, read == -1L)
            return read
        }
    }
}
