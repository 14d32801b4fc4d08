/*
 * Downloads a DownloadPackage into the app cache with OkHttp and reports the outcome through
 * DownloadCallback. startDownload stores the package in progressCache under its resolved URL,
 * enqueues the request and, on success, streams the body to disk. An interceptor wraps every
 * response body in ProgressResponseBody, so reading the body drives a DownloadProgressListener
 * that finds the package in the same map by URL. Each finish path tells the callback whether other
 * downloads are still tracked, then removes its own entry.
 */
package cz.lorrolin.kotlin.download

import android.content.Context
import download.model.DownloadPackage
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * progressCache maps a resolved URL to the package being fetched from it. An entry lives from
 * startDownload until that request's failure or response callback has run.
 */
class DownloadManager(
    private val context: Context,
    private val callback: DownloadCallback,
    private val progressCache: MutableMap<String, DownloadPackage> = mutableMapOf()
) {

    private val client = OkHttpClient.Builder()
        .followRedirects(true)
        .followSslRedirects(true)
        .addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalResponse = chain.proceed(chain.request())
                // As an application interceptor this sees the request as it was issued, before
                // redirects are followed, so url matches the resolvedUrl key used in
                // progressCache.
                val url = chain.request().url.toString()
                return originalResponse.newBuilder()
                    .body(ProgressResponseBody(originalResponse.body, DownloadProgressListener(this@DownloadManager, url)))
                    .build()
            }
        })
        .build()

    fun startDownload(item: DownloadPackage) {
        // For fileNameText "abc" this is <cacheDir>/downloaded-database/abc.ntm; the same path is
        // written in onResponse and handed to onDownloadComplete.
        val path = context.cacheDir.toString() + "/downloaded-database/" + item.fileNameText + ".ntm"

        val folder = File(context.cacheDir.toString() + "/downloaded-database/")
        if (!folder.exists()) {
            folder.mkdir()
        }

        // Vymazání existujícího souboru, pokud existuje
        val existingFile = File(path)
        // Because of this delete, a download that fails leaves no file from an earlier run at this
        // path.
        if (existingFile.exists()) {
            existingFile.delete()
        }

        // Registered before enqueueing, so the progress listener can find the package from the
        // first read.
        progressCache[item.resolvedUrl] = item
        val request = Request.Builder()
            .url(item.resolvedUrl)
            .build()

        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // size > 1 is read before this entry is removed, so it is true only while another
                // download is still tracked. With two downloads in flight, the first to end gets
                // true and the last gets false.
                callback.onFinished(item, progressCache.size > 1)
                progressCache.remove(item.resolvedUrl)
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    response.close()
                    callback.onFinished(item, progressCache.size > 1)
                    progressCache.remove(item.resolvedUrl)
                    return
                }
                val inputStream: InputStream? = response.body?.byteStream()

                // Copying drains the body through ProgressSource, which is what fires the progress
                // listener. use closes both streams even if copyTo throws.
                inputStream?.use { input ->
                    val file = File(path)
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }
                callback.onDownloadComplete(item, path, progressCache.size > 1)
                progressCache.remove(item.resolvedUrl)
            }
        })
    }

    private class DownloadProgressListener(
        private val manager: DownloadManager,
        private val url: String
    ) : ProgressResponseBody.ProgressListener {

        private var firstUpdate = true

        override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
            val item = manager.progressCache[url]

            // Notify only once, on the first progress update of a tracked download
            if (item != null && firstUpdate) {
                // firstUpdate belongs to this listener, and the interceptor creates one listener
                // per response. So each response calls onCancelled at most once, and only while
                // its URL is still in progressCache.
                firstUpdate = false
                manager.callback.onCancelled(item)
            }
        }
    }
}
