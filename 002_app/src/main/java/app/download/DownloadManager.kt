/*
 * Downloads database packages over HTTP into the app cache directory and reports start, completion
 * and failure to a DownloadCallback. download() records the package in progressCache, keyed by its
 * resolved URL, and then enqueues an asynchronous OkHttp call. A network interceptor wraps each
 * response body so that the first progress report fires onDownloadStart. On completion or failure
 * the entry is removed, and the callback learns whether other downloads were still pending.
 * progressCache is touched from OkHttp worker threads, so every access here is inside
 * synchronized(progressCache).
 */
package app.download

import android.content.Context
import download.DownloadPackage
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DownloadManager(
    private val context: Context,
    private val callback: DownloadCallback,
    private val progressCache: MutableMap<String, DownloadPackage> = mutableMapOf()
) {

    /**
     * The reporter is keyed by the URL of the request sent on that network hop, and this key is
     * matched against progressCache keys.
     */
    private val client = OkHttpClient.Builder()
        .followRedirects(true)
        .followSslRedirects(true)
        .addNetworkInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalResponse = chain.proceed(chain.request())
                val url = chain.request().url.toString()
                return originalResponse.newBuilder()
                    .body(ProgressResponseBody(originalResponse.body, ProgressReporter(url)))
                    .build()
            }
        })
        .build()

    fun download(item: DownloadPackage) {
        // For a fileName of "cz" the target is <cacheDir>/downloaded-database/cz.ntm; mkdir
        // creates only this last directory.
        val cacheDir = "${context.cacheDir}/downloaded-database/"
        val output = "$cacheDir${item.fileName}.ntm"
        File(cacheDir).apply {
            if (!exists()) {
                mkdir()
            }
        }
        File(output).apply {
            if (exists()) {
                delete() // delete original file
            }
        }

        // The package is registered before the call is enqueued, so the ProgressReporter can find
        // it when bytes arrive, and it counts as pending for othersRunning.
        synchronized(progressCache) { progressCache[item.resolvedUrl] = item }
        val download = Request.Builder()
            .url(item.resolvedUrl)
            .build()
        val call: Call = client.newCall(download)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A missing package (an error status) is a failed download, not a file to import.
                if (!response.isSuccessful) {
                    response.close()
                    // Goes through onFailure so the pending entry is removed and onDownloadFailed
                    // fires.
                    return onFailure(call, IOException("HTTP ${response.code}"))
                }
                // With a null body nothing is written, and the code still goes on to report
                // completion.
                val inputStream = response.body?.byteStream()
                try {
                    inputStream?.use {
                        val outputStream = FileOutputStream(File(output))
                        outputStream.use {
                            inputStream.copyTo(it)
                        }
                    }
                } catch (e: IOException) {
                    // A copy error can leave a partly written file, and it is reported as a
                    // failure.
                    return onFailure(call, e)
                }
                // The size is read before removal, so it includes this download: two pending gives
                // true, one gives false.
                val othersRunning = synchronized(progressCache) {
                    val running = progressCache.size > 1
                    // Remove download from pending tasks
                    progressCache.remove(item.resolvedUrl)
                    running
                }
                callback.onDownloadComplete(
                    item,
                    output,
                    othersRunning
                )
            }

            override fun onFailure(call: Call, e: IOException) {
                val othersRunning = synchronized(progressCache) {
                    val running = progressCache.size > 1
                    progressCache.remove(item.resolvedUrl)
                    running
                }
                callback.onDownloadFailed(item, othersRunning)
            }
        })
    }

    /**
     * One reporter exists per response, and it fires onDownloadStart only once, on the first
     * progress report whose key is still in progressCache; byte counts are ignored.
     */
    private inner class ProgressReporter(private val key: String) :
        ProgressResponseBody.ProgressListener {

        private var isFirstProgressReported: Boolean = true

        override fun onProgress(
            bytesRead: Long,
            contentLength: Long,
            done: Boolean
        ) {
            val pack = synchronized(progressCache) { progressCache[key] }
            if (pack != null) {
                if (isFirstProgressReported) {
                    isFirstProgressReported = false
                    callback.onDownloadStart(pack)
                }
            }
        }
    }
}
