/*
 * Stand-in for thin-downloadmanager's DownloadRequest (the library is not served): the called members only.
 * A request of one file: the source URI, the file it is saved to and who hears of its progress.
 */
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {

    private final Uri mUri;
    private Uri mDestinationURI;
    private DownloadStatusListenerV1 mStatusListener;

    public DownloadRequest(Uri uri) {
        if (uri == null) {
            throw new NullPointerException();
        }
        mUri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationURI) {
        mDestinationURI = destinationURI;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        mStatusListener = statusListener;
        return this;
    }

    Uri getUri() {
        return mUri;
    }

    public Uri getDestinationURI() {
        return mDestinationURI;
    }

    DownloadStatusListenerV1 getStatusListener() {
        return mStatusListener;
    }
}
