/*
 * Downloads database packages one at a time through ThinDownloadManager into files on external
 * storage, reporting each step to a DownloadCallback. download() starts a package at once when
 * nothing is in progress and otherwise adds it to mQueue. After each completion or failure, the
 * listener moves on to the next queued package. mCurrentlyProcessing marks the active package and
 * is what isDownloading() reports. A completed download also stamps its refresh-rule row with the
 * current time, and finish() releases the manager once the queue is empty.
 */
package cz.lorrolin.netmonster.imports.download;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.database.RefreshRuleDb;
import cz.lorrolin.netmonster.imports.manager.RuleEvents;
import cz.lorrolin.netmonster.imports.utils.BaseDatabaseUtils;
import cz.lorrolin.netmonster.model.DownloadPackage;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

/**
 * Class for downloading databases from the web.
 * <p>
 * Downloads are handled one by one properly using queue.
 * Calls to download() are processed asynchronously using ThinDownloadManager.
 * In case of download error, the file in the queue is skipped.
 * The file is saved to /NetMonster subfolder.
 * <p>
 * After each successful download, the date of refresh in the database is updated for appropriate row.
 * <p>
 * - Client is expected to remember finish() method.
 */
public class DownloadUtils extends BaseDatabaseUtils {

    private static final String TAG = "DownloadUtils";
    private ThinDownloadManager mManager;
    private DownloadCallback mCallback;
    /**
     * Because this is a set, a package equal to one already waiting is not added twice, and
     * packages leave in the set's iteration order rather than arrival order.
     */
    private HashSet<DownloadPackage> mQueue = new HashSet<>();
    private DownloadPackage mCurrentlyProcessing = null;

    /**
     * Constructor
     *
     * @param callback Receives download progress
     */
    public DownloadUtils(DownloadCallback callback) {
        if (mManager == null) {
            mManager = new ThinDownloadManager();
        }

        this.mCallback = callback;
    }

    /**
     * Downloads file of {@link DownloadPackage}
     */
    public void download(DownloadPackage dp) {
        // Start is reported before the checks below, so skipped and queued requests report it too.
        mCallback.onDownloadStart(dp);

        if (dp.equals(mCurrentlyProcessing)) {
            Log.d(TAG, "Skipping request for - " + dp.getFileName() + ". Same item is already in the queue");
            return;
        }

        if (isDownloading()) {
            Log.d(TAG, "Adding to queue - " + dp.getFileName());
            mQueue.add(dp);
        } else {
            mCurrentlyProcessing = dp;
            Log.d(TAG, "Processing - " + dp.getFileName());
            mAsync.post(() -> downloadSync(dp));
        }
    }

    private void downloadSync(DownloadPackage sourceData) {
        mCurrentlyProcessing = sourceData;
        // The file is AUTO_ plus the package's file name with an .ntm extension in the NetMonster
        // folder. An existing file is replaced by an empty one, and an IOException is only
        // printed, so the download still goes ahead.
        File file = new File(Environment.getExternalStorageDirectory() + "/NetMonster/AUTO_" + sourceData.getFileName() + ".ntm");

        try {
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        DownloadRequest downloadRequest = new DownloadRequest(Uri.parse(sourceData.getUrl()))
                .setDestinationURI(Uri.fromFile(file))
                .setStatusListener(new DownloadStatusListenerV1() {

                    // Kept per request, so each new download starts reporting from its first
                    // progress value.
                    private Integer mLastProgress = null;

                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        mCallback.onDownloadComplete(mCurrentlyProcessing, downloadRequest);
                        // The refresh date is recorded for sourceData, the package this listener
                        // was built for. With nothing queued the manager is released; otherwise
                        // the next package starts.
                        updateDateRefreshed(sourceData);

                        if (mQueue.isEmpty()) {
                            finish();
                        } else {
                            downloadNext();
                        }
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        Log.e(TAG, downloadRequest.getDestinationURI().toString());
                        Log.e(TAG, errorMessage + " (" + errorCode + ")");

                        mCallback.onDownloadFailed(mCurrentlyProcessing, downloadRequest);
                        downloadNext(); // Continue with the next queued package
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                        // Reports only when the percentage changes, and only while
                        // mCurrentlyProcessing is set; for example, 5, 5, 6 reaches the callback
                        // as 5 then 6.
                        if (!Objects.equals(mLastProgress, progress) && mCurrentlyProcessing != null) {
                            mLastProgress = progress;
                            mCallback.onDownloadProgress(mCurrentlyProcessing, downloadRequest, totalBytes, downloadedBytes, progress);
                        }
                    }
                });

        // finish() nulls the manager, so a download started after it gets a new manager here.
        if (mManager == null) {
            mManager = new ThinDownloadManager();
        }
        mManager.add(downloadRequest);
    }

    /**
     * Updates date of database refresh for given {@link DownloadPackage}
     */
    private void updateDateRefreshed(DownloadPackage dp) {
        // Posted through mAsync. It sets the updated column to the current time on the
        // RefreshRuleDb row whose _id is the package id, then signals that rules changed.
        mAsync.post(() -> {
            ContentValues values = new ContentValues();
            long dateRefresh = System.currentTimeMillis();

            values.put("updated", dateRefresh);

            App.getInstance().getContentResolver().update(RefreshRuleDb.CONTENT_URI, values, "_id= ?", new String[]{String.valueOf(dp.getId())});
            RuleEvents.notifyRulesChanged();
        });
    }

    private void downloadNext() {
        // Cleared first so that isDownloading() is false when the queue is empty. The chosen
        // package is removed from the set before it starts, so it is not picked again.
        mCurrentlyProcessing = null;

        Iterator<DownloadPackage> iterator = mQueue.iterator();
        if (iterator.hasNext()) {
            DownloadPackage next = iterator.next();
            iterator.remove();
            downloadSync(next);
        }
    }

    /**
     * Clears the active package and releases the manager; later downloads still work because
     * downloadSync recreates the manager.
     */
    public void finish() {
        this.mCurrentlyProcessing = null;
        if (mManager != null) {
            mManager.release();
            mManager = null;
        }
    }

    public boolean isDownloading() {
        return mCurrentlyProcessing != null;
    }
}
