/*
 * An Android started service that either downloads a package and then imports the downloaded file,
 * or imports an existing request directly, reporting state through notifications and DatabaseVM
 * flags. onStartCommand reads one of two parcelable extras and passes it to DownloadManager or
 * ImportRepository. Download callbacks come back from DownloadManager, while import callbacks come
 * from ImportRepository, which the service joins in onCreate and leaves in onDestroy. A completed
 * download becomes a FileImportRequest for the saved file, so the import path follows the download
 * path.
 */
package cz.lorrolin.kotlin.download

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.model.FileImportRequest
import app.model.ImportRequest
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.kotlin.repo.cell.ImportRepository
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.database.RefreshRulesContract
import cz.lorrolin.netmonster.imports.DatabaseVM
import db.rule.DatabaseWrapper
import download.model.DownloadPackage
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MakeMeSmarterService : Service(), DownloadCallback, ImportRepository.ImportListener {

    companion object {
        private const val EXTRA_PACKAGE = "package"
        private const val EXTRA_IMPORT_REQUEST = "import_request"

        @JvmStatic
        fun createIntent(context: Context, downloadPackage: DownloadPackage): Intent {
            return Intent(context, MakeMeSmarterService::class.java)
                .apply {
                    putExtra(EXTRA_PACKAGE, downloadPackage)
                }
        }

        /**
         * Enqueues a download
         */
        fun startService(context: Context, downloadPackage: DownloadPackage): ComponentName? {
            // Goes through createIntent so the package travels under EXTRA_PACKAGE, the extra
            // onStartCommand checks first.
            return context.startService(createIntent(context, downloadPackage))
        }

        /**
         * Imports an import request
         */
        fun startImport(context: Context, downloadPackage: ImportRequest): ComponentName? {
            // Stored under EXTRA_IMPORT_REQUEST, which onStartCommand reads only when no download
            // package is present.
            return Intent(context, MakeMeSmarterService::class.java).apply {
                putExtra(EXTRA_IMPORT_REQUEST, downloadPackage)
            }.let {
                context.startService(it)
            }
        }

    }



    /**
     * Built on the first startDownload call, with the service passed as both the context and the
     * callback.
     */
    private val download by lazy {
        DownloadManager(this, this)
    }

    private val notifications: DownloadNotifications by inject()

    private val ruleDao: DatabaseWrapper by inject()

    private val operatorsRepository: OperatorsRepository by inject()

    private val importRepository: ImportRepository by inject()

    /**
     * The Job lets onDestroy cancel rule deletions that are still pending.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    // region: Import and download callbacks
    override fun onImportStart(request: ImportRequest) {
        DatabaseVM.setExporting(true)
        notifications.showGroupSummary(this)
    }

    override fun onImportFinish(request: ImportRequest, foundCells: Int, updatedCells: Int) {
        // The counts are grouped for the current locale, so 12345 shows as "12,345" under an
        // English locale.
        val formatter = NumberFormat.getNumberInstance()
        val msg = getString(R.string.downloader_db_done, formatter.format(foundCells), formatter.format(updatedCells))

        notifications.showRequestNotificationDelayed(request, msg)
        DatabaseVM.setExporting(false)
        DatabaseVM.addRequest(request)

        // Observers of the rules content URI are told to reload, and the source file is removed
        // only after that.
        applicationContext.contentResolver.notifyChange(RefreshRulesContract.CONTENT_URI, null)
        if (request.shouldDeleteAfterImport())
            request.deleteFile(this)
    }

    override fun onDownloadComplete(downloadPackage: DownloadPackage, target: String, willContinue: Boolean) {
        val id = downloadPackage.id
        // When the repository has no entry for the operator, its model is formatted with spaces
        // instead.
        val operatorName = operatorsRepository.getOperator(downloadPackage.operatorModel)?.longNameText
            ?: downloadPackage.operatorModel.formatWithSeparator(" ")

        // The file saved at target becomes the import source, under the download package's id.
        val request = FileImportRequest(id, operatorName, error = true, location = target)
        importRepository.importAsync(request)

        DatabaseVM.setImporting(willContinue)
        // The rule keyed by the package id is dropped inside the service scope, so it is cancelled
        // if the service is destroyed first.
        scope.launch(Dispatchers.Main) {
            ruleDao.deleteRule(downloadPackage.id)
        }
    }

    override fun onImportProgress(request: ImportRequest, foundCells: Int) {
        val msg = this@MakeMeSmarterService.resources.getString(R.string.downloader_db_progress, foundCells)
        notifications.buildRequestProgressNotification(request, msg)
    }
    // endregion

    // region: Download callbacks
    override fun onCancelled(downloadPackage: DownloadPackage) {
        // Passes -1 with no text, the same percent value onProgress uses when no percentage can be
        // computed.
        notifications.buildProgressNotification(downloadPackage, -1, null)
        DatabaseVM.setImporting(true)
    }

    override fun onFinished(downloadPackage: DownloadPackage, willContinue: Boolean) {
        notifications.buildErrorNotification(downloadPackage)
        DatabaseVM.setImporting(willContinue)
    }

    override fun onProgress(downloadPackage: DownloadPackage, total: Long, downloaded: Long) {
        // Converts bytes to MiB, so 5242880 bytes gives 5.0. A total of -1 marks an unknown size
        // and selects the text without a size.
        val downloadedMb = downloaded / 1024.0 / 1024.0
        val fileSizeMb = if (total == -1L) null else total / 1024.0 / 1024.0

        val progressText: String
        if (fileSizeMb != null) {
            progressText = resources.getString(R.string.download_state_progress, downloadedMb, fileSizeMb)
        } else {
            progressText = resources.getString(R.string.download_state_progress_unknown)
        }

        val percent = when {
            // The percentage is computed in Long before toInt, so multiplying by 100 cannot
            // overflow. For example, 2621440 of 10485760 bytes gives 25.
            downloaded < 0 || total <= 0 -> -1
            else -> (downloaded * 100 / total).toInt()
        }

        notifications.buildProgressNotification(downloadPackage, percent, progressText)
    }
    // endregion

    override fun onBind(intent: Intent): IBinder? {
        // Binding is not supported, so the service can only be started.
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Registration lets import callbacks reach this service, and onDestroy removes it again.
        importRepository.listeners.add(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        importRepository.listeners.remove(this)
        scope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // When both extras are present, the download package wins.
        val downloadPackage = intent?.getParcelableExtra<DownloadPackage>(EXTRA_PACKAGE)
        val importRequest = intent?.getParcelableExtra<ImportRequest>(EXTRA_IMPORT_REQUEST)

        // The channel is created before any download or import can post a notification.
        notifications.createChannel(this)

        if (downloadPackage != null) {
            download.startDownload(downloadPackage)
        } else if (importRequest != null) {
            importRepository.importAsync(importRequest)
        } else {
            // Nothing to download or import
            return Service.START_NOT_STICKY
        }

        // If the system restarts a sticky service, it delivers a null intent, so both extras read
        // as null and the call returns START_NOT_STICKY.
        return Service.START_STICKY
    }


}
