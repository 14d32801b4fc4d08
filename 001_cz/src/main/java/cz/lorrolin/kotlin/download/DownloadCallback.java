package cz.lorrolin.kotlin.download;

import Y3.l;

import download.model.DownloadPackage;

/**
 * Receives download updates
 */

public interface DownloadCallback {

    /**
     * Byte counts are longs, so sizes above 2 GiB fit.
     */
    void onProgress(@l DownloadPackage delta,
                    long bytesDownloaded,
                    long bytesTotal);

    void onCancelled(@l DownloadPackage delta);

    /**
     * isFatal travels with the message so receivers can tell failure kinds apart.
     */
    void onFailed(@l DownloadPackage delta,
                  @l String errorMsg,
                  boolean isFatal);

    void onFinished(@l DownloadPackage delta,
                    boolean hasRegisteredApiDownload);

}
