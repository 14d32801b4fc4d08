/*
 * Tells the user about pending import requests in a long snackbar, then cancels the download
 * summary notification and each request's own notification. Last, it empties the shared request
 * list in DatabaseVM, so the same requests are not shown again.
 */
package cz.lorrolin.netmonster.imports

import android.app.NotificationManager
import android.content.Context.NOTIFICATION_SERVICE
import android.view.ViewGroup
import export.model.ImportRequest
import com.google.android.material.snackbar.Snackbar
import cz.lorrolin.kotlin.download.DownloadNotifications
import cz.lorrolin.netmonster.R

class ImportSnackbar {
    fun showImportSnackbar(root: ViewGroup, importRequests: List<ImportRequest>) {
        val requestCount = importRequests.size
        // The text depends on the count. With three requests, the plural quantity is 3 and "3"
        // fills the placeholder. With one request, its name fills the placeholder. With none, no
        // snackbar is made.
        when {
            requestCount > 1 ->  {
                Snackbar.make(
                    root, root.context.resources.getQuantityString(
                        R.plurals.import_available, requestCount,
                        requestCount.toString()
                    ), Snackbar.LENGTH_LONG
                )
            }
            requestCount == 1 -> {
                Snackbar.make(
                    root, root.context.resources.getQuantityString(
                        R.plurals.import_available, requestCount,
                        importRequests[0].name
                    ), Snackbar.LENGTH_LONG
                )
            }
            else -> null
        }?.show()
        (root.context.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.also {
            // Cancels the downloads summary plus one notification per request id.
            it.cancel(DownloadNotifications.NOTIFICATION_ID)
            importRequests.forEach { request ->
                it.cancel(request.id)
            }
        }
        // Runs whatever the count, so even an empty list still cancels the summary notification
        // and clears any queued requests.
        DatabaseVM.clearRequests()
    }

}
