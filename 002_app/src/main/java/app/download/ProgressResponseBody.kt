/*
 * Wraps an OkHttp response body so that every read from its source reports the running byte total,
 * the content length and an end-of-stream flag to a listener. source() builds one ProgressSource
 * over the delegate's source and buffers it. Content type and length are passed through from the
 * delegate.
 */
package app.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import java.io.IOException

/**
 * Used to _follow_ download progress of a response body
 */
class ProgressResponseBody(private val delegate: ResponseBody?, private val progressListener: ProgressListener) : ResponseBody() {

    /**
     * The wrapped source is built once and reused, so repeated source() calls share one totalBytesRead
     * instead of restarting the count.
     */
    private var cachedSource: BufferedSource? = null

    override fun contentType(): MediaType? {
        return delegate?.contentType()
    }

    override fun contentLength(): Long {
        // -1 means unknown, the OkHttp convention, and is also used when there is no delegate.
        return delegate?.contentLength() ?: -1
    }

    fun wrapSource(source: Source): Source {
        return ProgressSource(source)
    }

    override fun source(): BufferedSource {
        if (cachedSource == null) {
            // A null delegate throws NullPointerException here.
            cachedSource = wrapSource(delegate!!.source()).buffer()
        }
        return cachedSource!!
    }

    interface ProgressListener {

        fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)

    }

    private inner class ProgressSource(delegate: Source) : ForwardingSource(delegate) {

        var totalBytesRead = 0L

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            // -1 marks an exhausted source and adds nothing, so reads of 8192 and then -1 report
            // 8192/false and then 8192/true.
            totalBytesRead += if (bytesRead != -1L) bytesRead else 0
            progressListener.onProgress(totalBytesRead, this@ProgressResponseBody.contentLength(), bytesRead == -1L)
            return bytesRead
        }

    }

}
