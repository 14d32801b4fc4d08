package cz.lorrolin.netmonster.listener;

import com.thin.downloadmanager.DownloadStatusListenerV1;

/**
 * Adds a start hook that carries a custom notification title to the download manager's status
 * callbacks.
 */
public interface DownloadListener extends DownloadStatusListenerV1 {

    /**
     * Sets up the notification title
     *
     * @param downloadId      download id
     * @param notificationTitle custom notification title
     */
    void onStart(int downloadId, String notificationTitle);

}
