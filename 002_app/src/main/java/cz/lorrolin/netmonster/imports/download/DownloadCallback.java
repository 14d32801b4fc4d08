/*
 * Receives download lifecycle events for a DownloadPackage. DownloadUtils reports a start for
 * every download request, then progress only when the percentage changes, then the completion or
 * failure of each request.
 */
package cz.lorrolin.netmonster.imports.download;

import com.thin.downloadmanager.DownloadRequest;

import cz.lorrolin.netmonster.model.DownloadPackage;

/**
 * Informs about download progress
 */
public interface DownloadCallback {
    void onDownloadComplete(DownloadPackage item, DownloadRequest downloadRequest);

    void onDownloadFailed(DownloadPackage item, DownloadRequest downloadRequest);

    void onDownloadProgress(DownloadPackage item, DownloadRequest downloadRequest, long totalBytes,
                            long downloadedBytes, int progress);

    void onDownloadStart(DownloadPackage item);
}
