package cz.lorrolin.netmonster.imports;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.c.a.f_2;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.imports.download.ImportCallback;
import cz.lorrolin.netmonster.imports.download.ImportNotifier;
import cz.lorrolin.netmonster.imports.download.ImportQueue;
import cz.lorrolin.netmonster.imports.runner.EventBus;
import cz.lorrolin.netmonster.imports.runner.ImportRequest;

import core.common.app.model.ImportPackage;

import java.io.File;

/**
 * Started service that runs package downloads and imports. It reports progress through a
 * notification and through the shared import state.
 */
public class MakeMeSmarterService extends Service implements ImportCallback, EventBus.ImportRunnerListener {

    private static final String packageExtra = "package";
    private static final String importRequestExtra = "import_request";

    private ImportQueue importQueue = new ImportQueue(this);
    private ImportViewModel importState = ImportViewModel.getInstance();

    private EventBus importRunner = new EventBus();

    private ImportNotifier notifier = new ImportNotifier(this);

    public static Intent createPackageIntent(@NonNull Context context, @Nullable ImportPackage pkg) {
        Intent i = new Intent(context, MakeMeSmarterService.class);
        i.putExtra(packageExtra, pkg);
        return i;
    }

    public static void startImport(@NonNull Context context, @Nullable ImportRequest data) {
        Intent i = new Intent(context, MakeMeSmarterService.class);
        i.putExtra(importRequestExtra, data);
        context.startService(i);
    }

    public static void startPackageImport(@NonNull Context context, @Nullable ImportPackage pkg) {
        context.startService(createPackageIntent(context, pkg));
    }

    @Override
    public void onImportStarted(ImportRequest importData) {

    }

    @Override
    public void onImportProgress(ImportRequest importData, int percent) {
        String progressText = null;
        // Only multiples of 100 (0, 100, ...) get a percentage text. The -1 case has to be tested
        // separately, because -1 % 100 is -1 in Java, not 0. Any other value shows nothing.
        if (percent % 100 == 0) {
            progressText = String.format(getResources().getString(R.string.database_import_progress), percent);
        } else if (percent == -1) {
            progressText = getResources().getString(R.string.database_import_progress_json);
        }

        if (progressText != null) {
            notifier.showImportProgress(importData, progressText, null);
        }
    }

    @Override
    public void onImportRefresh(ImportRequest importData, int done, int totalMasts) {
        String progress = String.format(getResources().getString(R.string.database_import_refresh), done, totalMasts);
        // Worked example: done 25 of totalMasts 200 gives 2500 / 200 = 12. done * 100 is computed
        // in int before the float division. With totalMasts 0 the division gives NaN or Infinity,
        // which the cast turns into 0 or Integer.MAX_VALUE.
        int precentual = (int) ((float) (done * 100) / (float) (totalMasts));
        notifier.showImportProgress(importData, progress, precentual);
    }

    @Override
    public void onImportSaved(ImportRequest importData, int current, int done, int total) {
        String progress = String.format(getResources().getString(R.string.database_import_save_done), done, total);
        notifier.showImportText(importData, progress);

        importState.setImporting(false);
        importState.setLastImport(importData);
    }

    @Override
    public void onDownloadStarted(ImportPackage pkg) {
        notifier.showDownloadProgress(pkg, null, null);
        importState.setDownloading(true);
    }

    @Override
    public void onDownloadFinished(ImportPackage pkg, f_2 result) {
        // The path of the download result becomes the import file. The downloading flag is cleared
        // only after the import has been handed to the runner.
        importRunner.runImport(new ImportRequest(pkg.getId(), new File(result.l().getPath()), pkg.getFormat()));
        importState.setDownloading(false);
    }

    @Override
    public void onDownloadProgress(ImportPackage pkg, f_2 result, long downloaded, long total, int percent) {
        // Bytes to MiB: 5,242,880 bytes gives 5.0. The total is passed before the downloaded
        // amount, so the placeholder order in the string resource must match.
        double mbDownloaded = downloaded / 1024.0 / 1024.0;
        double mbTotal = total / 1024.0 / 1024.0;
        String downloadedShort = String.format(getResources().getString(R.string.database_view_downloading_percent), mbTotal, mbDownloaded);

        notifier.showDownloadProgress(pkg, percent, downloadedShort);
    }

    @Override
    public void onImportFinished(ImportRequest importData) {
        importState.setImporting(true);
        notifier.dismiss(this);
    }

    @Override
    public void onImportSaving(ImportRequest importData, int percent) {
        String msg = getResources().getString(R.string.database_view_saving);
        notifier.showImportProgress(importData, msg, null);
    }

    @Override
    public void onDownloadFailed(ImportPackage importPackage, f_2 result) {
        notifier.hideDownload(importPackage);
        importState.setDownloading(false);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not supported.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onStartCommand.
        EventBus.unregister(this);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Registered before any work is dispatched, so listener callbacks raised by that work
        // reach this service.
        EventBus.register(this);

        // A null intent yields neither extra, so nothing is processed.
        ImportPackage pkg = intent != null ? (ImportPackage) intent.getParcelableExtra(packageExtra) : null;
        ImportRequest request = intent != null ? (ImportRequest) intent.getParcelableExtra(importRequestExtra) : null;

        // Promoted to the foreground on every start, even when neither extra is present.
        notifier.startForeground(this);

        boolean processed = false;

        // A package download takes precedence over a direct import request
        if (pkg != null) {
            processed = true;
            importQueue.enqueue(pkg);
        } else if (request != null) {
            processed = true;
            importRunner.runImport(request);
        }

        // Sticky only when work was actually queued. A sticky restart delivers a null intent,
        // which the checks above turn into no work.
        return processed
                ? START_STICKY
                : START_NOT_STICKY;
    }

}
