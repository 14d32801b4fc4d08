package app.download

import android.content.Context
import download.DownloadPackage
import jw.b0_2
import jw.d0_2
import jw.e_2
import jw.f0_2
import jw.f_2
import jw.w_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * progressCache is keyed by resolvedUrl and holds every download not yet finished, so its size
 * tells callbacks whether others are still running.
 */
class DownloadManager(
    private val context: Context,
    private val callback: DownloadCallback,
    private val progressCache: MutableMap<String, DownloadPackage> = mutableMapOf()
) {

    private val client = b0_2(
        b0_2
            .a_2()
            .apply {
                h = true
                i = true

                d(object : w_2 {
                    override fun a(chain: w_2.a_2): f0_2 {
                        val originalResponse = chain.c(chain.p0())
                        // This value becomes the ProgressReporter key; it has to equal
                        // item.resolvedUrl or onStart is never sent.
                        val url = chain.p0().a.i
                        return f0_2.a_2(originalResponse)
                            .apply { g = ProgressResponseBody(originalResponse.x0, ProgressReporter(url)) }
                            .c()
                    }
                })
            }
    )

    fun download(item: DownloadPackage) {
        val cacheDir = "${context.cacheDir}/downloaded-database/"
        val output = "$cacheDir${item.fileName}.ntm"
        File(cacheDir).apply {
            if (!exists()) {
                mkdir()
            }
        }
        // Any earlier file at this path is deleted first, so only bytes from this response end up
        // there.
        File(output).apply {
            if (exists()) {
                delete() // delete original file
            }
        }

        // The item is registered before the request starts so that ProgressReporter can find it on
        // the first progress event and send onStart.
        progressCache[item.resolvedUrl] = item
        val download = d0_2
            .a_2()
            .B(item.resolvedUrl)
            .b()
        val call: e_2 = client.b(download)
        call.q5(object : f_2 {
            override fun b(call: e_2, response: f0_2) {
                val inputStream = response.x0?.c()
                inputStream?.use {
                    val outputStream = FileOutputStream(File(output))
                    outputStream.use {
                        inputStream.copyTo(it)
                    }
                }
                callback.onComplete(
                    pack = item,
                    fileLocation = output,
                    isDownloadingPendingInBackground = progressCache.size > 1
                )
                // Remove download from pending tasks
                progressCache.remove(item.resolvedUrl)
            }

            override fun a(call: e_2, e: IOException) {
                callback.onFailure(item, progressCache.size > 1)
                progressCache.remove(item.resolvedUrl)
            }
        })
    }

    private inner class ProgressReporter(private val key: String) :
        ProgressResponseBody.ProgressListener {

        /**
         * Set to false on the first event that finds its package, so onStart fires at most once
         * per request.
         */
        private var isFirstProgressReported: Boolean = true

        override fun onProgress(
            bytesRead: Long,
            contentLength: Long,
            done: Boolean
        ) {
            val pack = progressCache[key]
            if (pack != null) {
                if (isFirstProgressReported) {
                    isFirstProgressReported = false
                    callback.onStart(pack)
                }
            }
        }
    }
}
