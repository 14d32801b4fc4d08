package app.download

import download.DownloadPackage

/**
 * Told how a database package download goes. [DownloadManager] reports through the short names,
 * which lead to the host's handlers.
 */
interface DownloadCallback {
    fun onDownloadStart(downloadPackage: DownloadPackage)

    /**
     * The package is saved at [target]; [shouldDeleteAfterImport] is true while other downloads are
     * still running.
     */
    fun onDownloadComplete(downloadPackage: DownloadPackage, target: String, shouldDeleteAfterImport: Boolean)

    fun onDownloadFailed(downloadPackage: DownloadPackage, shouldDeleteAfterImport: Boolean)

    fun onStart(pack: DownloadPackage) = onDownloadStart(pack)

    fun onComplete(pack: DownloadPackage, fileLocation: String, isDownloadingPendingInBackground: Boolean) =
        onDownloadComplete(pack, fileLocation, isDownloadingPendingInBackground)

    fun onFailure(pack: DownloadPackage, isDownloadingPendingInBackground: Boolean) =
        onDownloadFailed(pack, isDownloadingPendingInBackground)
}
