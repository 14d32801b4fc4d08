/*
 * Receives work by intent: a DownloadPackage extra goes to DownloadManager, while an ImportRequest
 * extra goes straight to CellImportRepository.importAsync. The service is the download callback
 * and also an import listener, registered in onCreate. A finished download therefore becomes a
 * FileImportRequest fed back into the same importer. The importer's start, progress and finish
 * events then update notifications and DatabaseVM. Operator names for notifications are resolved
 * by blocking on OperatorsRepository. onDestroy unregisters the listener and cancels the coroutine
 * scope.
 */
package cz.lorrolin.kotlin.download

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.download.DownloadCallback
import app.download.DownloadManager
import app.importer.CellImportRepository
import app.importer.CellImportRepository.ImportListener
import cz.lorrolin.netmonster.imports.DatabaseVM
import cell.provider.RefreshRuleContract
import cz.lorrolin.netmonster.R
import db.rule.RefreshRuleSource
import download.DownloadPackage
import export.model.FileImportRequest
import export.model.ImportRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import repo.OperatorsRepository
import java.text.NumberFormat

/**
 * Runs package downloads and import requests started through startDownload or startImport, and
 * keeps notifications and DatabaseVM in step with both.
 */
class MakeMeSmarterService : Service(), DownloadCallback, ImportListener {

    /**
     * Notifications holder
     */
    private val notifier by inject<DownloadNotifications>()
    private val repository by inject<RefreshRuleSource>()
    private val resolver by inject<OperatorsRepository>()
    /**
     * The importer whose listeners list this service joins, so its import events reach the
     * onStart, onProgress and onFinish overrides below.
     */
    private val downloadManager by inject<CellImportRepository>()

    /**
     * Built on first use in onStartCommand, with the service passed as both constructor arguments.
     */
    private val controller: DownloadManager by lazy { DownloadManager(this, this) }
    /**
     * SupervisorJob keeps one failed touch launch from cancelling the scope for later launches.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())


    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Registering before any onStartCommand ensures imports queued there report back here.
        downloadManager.listeners += this
    }

    override fun onDestroy() {
        super.onDestroy()
        downloadManager.listeners -= this
        // Cancels any touch calls still pending.
        scope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val downloadPkg = intent?.getParcelableExtra<DownloadPackage>(PACKAGE_EXTRA)
        val importRequest = intent?.getParcelableExtra<ImportRequest>(IMPORT_REQUEST_EXTRA)
        // Runs on every start, before any notification is built.
        notifier.createChannel(this)

        // If both extras are present, only the download runs.
        if (downloadPkg != null) {
            controller.download(downloadPkg)
        } else if (importRequest != null) {
            downloadManager.importAsync(importRequest)
        } else {
            // Reached with neither extra, including the null intent the system passes when it
            // restarts a sticky service; the service is then not restarted again.
            return START_NOT_STICKY
        }

        return START_STICKY
    }

    override fun onDownloadComplete(downloadPackage: DownloadPackage, target: String, shouldDeleteAfterImport: Boolean) {
        val packageId = downloadPackage.id
        // runBlocking holds the calling thread until the lookup returns. An unknown operator falls
        // back to its own toPlmn(" ").
        val operatorName = runBlocking {
            resolver.get(downloadPackage.operator).name
        } ?: downloadPackage.operator.toPlmn(" ")

        // deleteFileAfter is always true here, so onFinish removes the downloaded file after
        // import.
        val request = FileImportRequest(
            id = packageId,
            name = operatorName,
            deleteFileAfter = true,
            path = target
        )

        downloadManager.importAsync(request)
        // Passes the callback's flag through, whereas onDownloadStart always sets true.
        DatabaseVM.setExporting(shouldDeleteAfterImport)

        // Runs on the IO dispatcher so the callback does not wait for the rule update.
        scope.launch(Dispatchers.IO) {
            repository.touch(downloadPackage.id)
        }
    }

    override fun onProgress(request: ImportRequest, progress: Int) {
        val saving = resources.getString(R.string.database_import_progress, progress)
        notifier.buildImportNotification(request, saving)
    }

    override fun onStart(request: ImportRequest) {
        DatabaseVM.setImporting(true)
        notifier.ensureNotificationShown(this)
    }

    override fun onFinish(request: ImportRequest, inserted: Int, alreadyKnown: Int) {
        // Counts are formatted for the default locale, for example 12345 becomes "12,345" in a US
        // locale.
        val done = resources.getString(
            R.string.database_import_save_done,
            NumberFormat.getNumberInstance().format(inserted),
            NumberFormat.getNumberInstance().format(alreadyKnown)
        )
        notifier.postImportNotification(request, done)
        DatabaseVM.setImporting(false)
        DatabaseVM.addRequest(request)

        // Sent after every finished import, so observers of the refresh rules URI reload.
        applicationContext.contentResolver.notifyChange(RefreshRuleContract.refreshRulesUri, null)

        if (request.deleteFileAfter) {
            request.delete(this)
        }
    }

    override fun onDownloadFailed(downloadPackage: DownloadPackage, shouldDeleteAfterImport: Boolean) {
        val name = runBlocking {
            resolver.get(downloadPackage.operator).name
        } ?: downloadPackage.operator.toPlmn(" ")
        notifier.buildErrorNotification(downloadPackage, name)
        DatabaseVM.setExporting(shouldDeleteAfterImport)
    }

    override fun onDownloadStart(downloadPackage: DownloadPackage) {
        val name = runBlocking {
            resolver.get(downloadPackage.operator).name
        } ?: downloadPackage.operator.toPlmn(" ")
        // A percent of -1 shows the bar without a value before any bytes arrive.
        notifier.buildProgressNotification(downloadPackage, -1, null, name)
        DatabaseVM.setExporting(true)
    }

    override fun onProgress(downloadPackage: DownloadPackage, bytesDownloaded: Long, bytesTotal: Long) {
        val name = runBlocking {
            resolver.get(downloadPackage.operator).name
        } ?: downloadPackage.operator.toPlmn(" ")
        // Unknown or zero total gives -1 instead of a percentage.
        val percent = if (bytesDownloaded < 0 || bytesTotal <= 0) -1 else (bytesDownloaded * 100 / bytesTotal).toInt()
        // Example: 512,000 of 2,048,000 bytes gives 51,200,000 / 2,048,000 = 25. The multiply
        // stays in Long before toInt.
        notifier.buildProgressNotification(downloadPackage, percent, null, name)
    }

    companion object {

        private const val PACKAGE_EXTRA = "package"
        private const val IMPORT_REQUEST_EXTRA = "import_request"

        /**
         * Lets Java code call newIntent without going through the companion.
         */
        @JvmStatic
        fun newIntent(context: Context, downloadPackage: DownloadPackage) =
            Intent(context, MakeMeSmarterService::class.java).apply {
                putExtra(PACKAGE_EXTRA, downloadPackage)
            }

        fun startDownload(context: Context, downloadPackage: DownloadPackage) =
            context.startService(newIntent(context, downloadPackage))

        fun startImport(context: Context, downloadPackage: ImportRequest) =
            context.startService(Intent(context, MakeMeSmarterService::class.java).apply {
                // Read back under the same key in onStartCommand.
                putExtra(IMPORT_REQUEST_EXTRA, downloadPackage)
            })
    }
}
