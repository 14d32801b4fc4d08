package app.download

import ax.b1_2
import ax.l_2
import ax.n_2
import ax.o0_2
import ax.y_2
import jw.g0_2
import jw.x_2
import java.io.IOException

/**
 * Used to _follow_ download progress of a response body
 */
class ProgressResponseBody(private val delegate: g0_2?, private val progressListener: ProgressListener) : g0_2() {

    /**
     * The wrapped source is built once and reused, so repeated x() calls share one totalBytesRead
     * instead of restarting the count.
     */
    private var cachedSource: n_2? = null

    override fun j(): x_2? {
        return delegate?.j()
    }

    override fun i(): Long {
        // -1 when there is no delegate; the listener receives this as contentLength.
        return delegate?.i() ?: -1
    }

    fun wrapSource(source: b1_2): b1_2 {
        return ProgressSource(source)
    }

    override fun x(): n_2 {
        if (cachedSource == null) {
            cachedSource = o0_2.c(wrapSource(delegate!!.x()))
        }
        return cachedSource!!
    }

    interface ProgressListener {

        fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)

    }

    private inner class ProgressSource(delegate: b1_2) : y_2(delegate) {

        var totalBytesRead = 0L

        @Throws(IOException::class)
        override fun x3(sink: l_2, byteCount: Long): Long {
            val bytesRead = super.x3(sink, byteCount)
            // -1 marks end of stream. It adds nothing to the total but is reported with done =
            // true. For example, reads of 8192, then 100, then -1 report 8192, 8292, then 8292
            // with done.
            totalBytesRead += if (bytesRead != -1L) bytesRead else 0
            progressListener.onProgress(totalBytesRead, this@ProgressResponseBody.i(), bytesRead == -1L)
            return bytesRead
        }

    }

}
