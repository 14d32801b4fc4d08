/*
 * Stand-in for thin-downloadmanager's ThinDownloadManager (the library is not served): the called members only.
 * Downloads each added request over HTTP on one background thread, in the order added, into its destination
 * file, and reports progress, completion or failure (the HTTP status, or -1) to its listener on the main thread.
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs every request on one thread, in the order added, with no retry or cancel as the library
 * has; a failure reports the HTTP status or -1.
 */
public class ThinDownloadManager {

    private static final AtomicInteger sIds = new AtomicInteger();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public ThinDownloadManager() {
    }

    public int add(DownloadRequest request) {
        mExecutor.execute(() -> run(request));
        // The id returned is not stored on the request, and nothing here can cancel by it.
        return sIds.incrementAndGet();
    }

    /** Stops the download thread once the requests already added are done. */
    public void release() {
        mExecutor.shutdown();
    }

    private void run(DownloadRequest request) {
        DownloadStatusListenerV1 listener = request.getStatusListener();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                fail(request, listener, status, "HTTP " + status);
                return;
            }
            long total = connection.getContentLengthLong();
            File file = new File(request.getDestinationURI().getPath());
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    long downloaded = done;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (listener != null) {
                        mMain.post(() -> listener.onProgress(request, total, downloaded, progress));
                    }
                }
            }
            if (listener != null) {
                mMain.post(() -> listener.onDownloadComplete(request));
            }
        } catch (Exception e) {
            fail(request, listener, -1, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(DownloadRequest request, DownloadStatusListenerV1 listener, int code, String message) {
        if (listener != null) {
            mMain.post(() -> listener.onDownloadFailed(request, code, message));
        }
    }
}
