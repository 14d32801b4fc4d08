/*
 * Downloads and imports cell databases in a started service, and reports progress through
 * DownloadNotifications and the shared ImportViewModel. onStartCommand takes either a
 * DownloadPackage or an ImportRequest from the intent. A package is downloaded through
 * DownloadUtils, and onDownloadComplete hands the file to ImportUtils, whose listener callbacks
 * come back here. pendingJobs is raised once per dispatched job and lowered when an import
 * finishes or a download fails; the service stops itself at zero.
 */
package cz.lorrolin.netmonster.imports;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.thin.downloadmanager.DownloadRequest;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.imports.download.DownloadCallback;
import cz.lorrolin.netmonster.imports.download.DownloadNotifications;
import cz.lorrolin.netmonster.imports.download.DownloadUtils;
import cz.lorrolin.netmonster.imports.utils.ImportRequest;
import cz.lorrolin.netmonster.imports.utils.ImportUtils;
import cz.lorrolin.netmonster.model.DownloadPackage;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class MakeMeSmarterService extends Service implements DownloadCallback, ImportUtils.ImportListener {

    private static final String packageExtra = "package";
    private static final String importRequestExtra = "import_request";

    private DownloadUtils importQueue = new DownloadUtils(this);
    private ImportViewModel importState = ImportViewModel.get();

    private ImportUtils importRunner = new ImportUtils();

    private DownloadNotifications notifier = new DownloadNotifications(this);

    /**
     * Downloads and imports started and not yet finished or failed; the service stops when none is
     * left.
     */
    private final AtomicInteger pendingJobs = new AtomicInteger();

    /**
     * Only builds the intent, and startPackageImport is what starts the service with it. A null
     * package gives a start command that does no work.
     */
    public static Intent download(@NonNull Context context, @Nullable DownloadPackage pkg) {
        Intent i = new Intent(context, MakeMeSmarterService.class);
        i.putExtra(packageExtra, pkg);
        return i;
    }

    /**
     * A null request likewise reaches onStartCommand with no job, which then returns
     * START_NOT_STICKY.
     */
    public static void startImport(@NonNull Context context, @Nullable ImportRequest data) {
        Intent i = new Intent(context, MakeMeSmarterService.class);
        i.putExtra(importRequestExtra, data);
        context.startService(i);
    }

    public static void startPackageImport(@NonNull Context context, @Nullable DownloadPackage pkg) {
        context.startService(download(context, pkg));
    }

    @Override
    public void onImportStart(ImportRequest importData) {

    }

    @Override
    public void onImportProgress(ImportRequest importData, int percent) {
        // Only multiples of 100, such as 0 or 100, get the percent text, and -1 selects the JSON
        // text. Other values such as 42 leave the notification unchanged.
        String progressText = null;
        if (percent % 100 == 0) {
            progressText = String.format(getResources().getString(R.string.database_import_progress), percent);
        } else if (percent == -1) {
            progressText = getResources().getString(R.string.database_import_progress_json);
        }

        if (progressText != null) {
            notifier.onImport(importData, progressText, null);
        }
    }

    @Override
    public void onImportRefresh(ImportRequest importData, int done, int totalMasts) {
        String progress = String.format(getResources().getString(R.string.database_import_refresh), done, totalMasts);
        // Multiplies before dividing, so done 30 of 120 gives 3000 / 120 = 25. With totalMasts 0
        // the float division yields infinity, or NaN when done is also 0, which the cast turns
        // into Integer.MAX_VALUE or 0.
        int precentual = (int) ((float) (done * 100) / (float) (totalMasts));
        notifier.onImport(importData, progress, precentual);
    }

    @Override
    public void onImportFinish(ImportRequest importData, int current, int done, int total) {
        String progress = String.format(getResources().getString(R.string.database_import_save_done), done, total);
        notifier.onImportDone(importData, progress);

        importState.setImportInProgress(false);
        importState.onDatabaseImported(importData);
        // A package job is counted once at start. It is lowered here after the import its download
        // started, or in onDownloadFailed if the download fails.
        if (pendingJobs.decrementAndGet() <= 0) {
            stopSelf();
        }
    }

    @Override
    public void onDownloadStart(DownloadPackage pkg) {
        notifier.onDownloading(pkg, null, null);
        importState.setDatabaseDownloading(true);
    }

    @Override
    public void onDownloadComplete(DownloadPackage pkg, DownloadRequest result) {
        // The downloaded file is found through the path of the request's destination URI and
        // imported under the package's id and operator. Results arrive later through the import
        // callbacks.
        importRunner.importCellsAsync(new ImportRequest(pkg.getIntId(), new File(result.getDestinationURI().getPath()), pkg.getOperator()));
        importState.setDatabaseDownloading(false);
    }

    @Override
    public void onDownloadProgress(DownloadPackage pkg, DownloadRequest result, long total, long downloaded, int percent) {
        // Bytes to mebibytes, so 5242880 bytes is 5.0. The format string takes the total before
        // the downloaded amount.
        double mbDownloaded = downloaded / 1024.0 / 1024.0;
        double mbTotal = total / 1024.0 / 1024.0;
        String downloadedShort = String.format(getResources().getString(R.string.database_view_downloading_percent), mbTotal, mbDownloaded);

        notifier.onDownloading(pkg, percent, downloadedShort);
    }

    @Override
    public void onImportErase(ImportRequest importData) {
        // From the erase step on, the import counts as running until onImportFinish clears the
        // flag.
        importState.setImportInProgress(true);
        notifier.dismiss(this);
    }

    @Override
    public void onImportSave(ImportRequest importData, int percent) {
        String msg = getResources().getString(R.string.database_view_saving);
        notifier.onImport(importData, msg, null);
    }

    @Override
    public void onDownloadFailed(DownloadPackage importPackage, DownloadRequest result) {
        notifier.onError(importPackage);
        importState.setDatabaseDownloading(false);
        if (pendingJobs.decrementAndGet() <= 0) {
            stopSelf();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImportUtils.removeListener(this);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Import callbacks reach the service through this listener, and onDestroy removes it.
        ImportUtils.addListener(this);

        DownloadPackage pkg = intent != null ? (DownloadPackage) intent.getParcelableExtra(packageExtra) : null;
        ImportRequest request = intent != null ? (ImportRequest) intent.getParcelableExtra(importRequestExtra) : null;

        // Runs on every start command before any job is dispatched, including starts that carry no
        // job.
        notifier.startForeground(this);

        boolean processed = false;
        // Counted before the work is dispatched, so a job that ends at once still finds itself.
        if (pkg != null || request != null) {
            pendingJobs.incrementAndGet();
        }

        // A package download takes precedence over a direct import request
        if (pkg != null) {
            processed = true;
            importQueue.download(pkg);
        } else if (request != null) {
            processed = true;
            importRunner.importCellsAsync(request);
        }

        // A start without a job asks the system not to recreate the service if it is killed.
        return processed
                ? START_STICKY
                : START_NOT_STICKY;
    }

}
