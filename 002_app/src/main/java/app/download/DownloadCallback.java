package app.download;

import org.jetbrains.annotations.NotNull;

import download.DownloadPackage;

/**
 * Receives download updates
 */

public interface DownloadCallback {

    /**
     * Byte counts are longs, so sizes above 2 GiB fit.
     */
    void onProgress(@NotNull DownloadPackage delta,
                    long bytesDownloaded,
                    long bytesTotal);

    void onDownloadStart(@NotNull DownloadPackage delta);

    /**
     * The package is saved at target; willContinue is true while other downloads are still running.
     */
    void onDownloadComplete(@NotNull DownloadPackage delta,
                            @NotNull String target,
                            boolean willContinue);

    void onDownloadFailed(@NotNull DownloadPackage delta,
                          boolean hasRegisteredApiDownload);

}
