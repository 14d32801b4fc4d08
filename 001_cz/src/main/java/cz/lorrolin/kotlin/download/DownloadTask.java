/*
 * Holds an import request and its id so that running it asks the owner to show the import-done
 * notice for them, on whichever thread runs it.
 */
package cz.lorrolin.kotlin.download;

import export.model.ImportRequest;

public final class DownloadTask implements Runnable {

    public final DownloadNotifications owner;
    public final ImportRequest request;
    public final String id;

    public DownloadTask(DownloadNotifications owner, ImportRequest request, String id) {
        this.owner = owner;
        this.request = request;
        this.id = id;
    }

    @Override
    public final void run() {
        this.owner.showImportDone(this.request, this.id);
    }
}
