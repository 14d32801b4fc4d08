/*
 * Posts the notifications for database downloads and imports, all in one channel and one group.
 * Each package or import request keeps one notification under its own id, so its progress, done
 * and error calls replace each other in place. A summary under GROUP_SUMMARY_ID heads the group;
 * it is posted either by showGroupNotification or as the foreground notification from
 * startForeground. On Android O and later, ensureChannelExists must run before anything is posted.
 */
package cz.lorrolin.netmonster.imports.download;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.MainActivity;
import cz.lorrolin.netmonster.imports.MakeMeSmarterService;
import cz.lorrolin.netmonster.imports.utils.ImportRequest;
import cz.lorrolin.netmonster.model.DownloadPackage;

/**
 * Helper class for notifications that inform user about database download
 */
public class DownloadNotifications {

    /**
     * Serves as both the channel id and the group key, so every notification built here lands in
     * the same channel and group.
     */
    private static final String CHANNEL_NAME = "database_downloads";

    /**
     * Id of "group" summary notification
     */
    public static final int GROUP_SUMMARY_ID = 2147483547;

    private Context mContext;

    public DownloadNotifications(Context context) {
        this.mContext = context;
    }

    /**
     * Report current progress of operator download
     *
     * @param dp Package
     * @param progress null if indefinite progress should be shown
     * @param message Message to display in notification description
     */
    public void onDownloading(@NonNull DownloadPackage dp, @Nullable Integer progress, @Nullable String message) {
        NotificationCompat.Builder builder = getNotification(mContext);
        // The title reads the downloading label, a dash, then the operator's long name.
        builder.setContentTitle(String.format("%s - %s", mContext.getString(R.string.database_view_downloading), dp.getOperator().getLongOperatorName()));

        // A null progress gives an indeterminate bar and drops the message. Otherwise the bar runs
        // from 0 to 100 and the message is shown; for example, progress 40 fills it 40 percent.
        if (progress == null) {
            builder.setProgress(100, 0, true);
        } else {
            builder.setProgress(100, progress, false);
            builder.setContentText(message);
        }


        // The group summary is checked and posted before the item's own notification. Reusing
        // dp.getIntId() makes each later call for the same package replace the previous
        // notification.
        showGroupNotification(mContext);
        sendNotification(dp.getIntId(), mContext, builder.build());
    }

    /**
     * Error notification when download/import of {@link DownloadPackage} failed.
     */
    public void onError(@NonNull DownloadPackage dp) {
        NotificationCompat.Builder builder = getNotification(mContext);
        builder.setContentTitle(String.format("%s - %s", mContext.getString(R.string.database_view_downloading), dp.getOperator().getLongOperatorName()));
        // The base builder is ongoing; turning that off lets the user dismiss the error, and the
        // done icon replaces the download icon.
        builder.setOngoing(false);
        builder.setContentText(mContext.getString(R.string.database_view_error_description));
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(mContext.getString(R.string.database_view_error_description)));
        builder.setSmallIcon(android.R.drawable.stat_sys_download_done);

        // Retry
        PendingIntent pendingIntent = PendingIntent.getService(mContext, dp.getIntId(), MakeMeSmarterService.download(mContext, dp), PendingIntent.FLAG_UPDATE_CURRENT);
        // The retry action starts the service with the intent that MakeMeSmarterService.download
        // builds for this package. Using the package id as the request code keeps one pending
        // intent per package, and FLAG_UPDATE_CURRENT refreshes its extras on each error.
        NotificationCompat.Action action = new NotificationCompat.Action.Builder(R.drawable.database_download_refresh, mContext.getString(R.string.database_retry), pendingIntent).build();
        builder.addAction(action);

        // Uses the same id as the progress notification, so the error replaces it.
        sendNotification(dp.getIntId(), mContext, builder.build());
    }

    /**
     * Import progress follows the same pattern as downloads but under the request's id. The
     * message is set whether or not progress is known, and this method does not post the group
     * summary itself.
     */
    public void onImport(ImportRequest importRequest, String message, Integer progress) {
        NotificationCompat.Builder builder = getNotification(mContext);
        builder.setContentTitle(String.format("%s - %s", mContext.getString(R.string.database_import), importRequest.getName()));

        if (progress == null) {
            builder.setProgress(100, 0, true);
        } else {
            builder.setProgress(100, progress, false);
        }

        builder.setContentText(message);
        sendNotification(importRequest.getId(), mContext, builder.build());
    }

    /**
     * Final state for an import: dismissible, with expanded text and the done icon. It replaces
     * the import progress notification that has the same id.
     */
    public void onImportDone(ImportRequest importRequest, String message) {
        NotificationCompat.Builder builder = getNotification(mContext);
        builder.setContentTitle(String.format("%s - %s", mContext.getString(R.string.database_import), importRequest.getName()));
        builder.setOngoing(false);
        builder.setContentText(message);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        builder.setSmallIcon(android.R.drawable.stat_sys_download_done);
        sendNotification(importRequest.getId(), mContext, builder.build());
    }

    /**
     * Starts every per-item notification: in the shared group, ongoing until a caller turns that
     * off, and cancelled on tap. It is silent through a zero vibration pattern and no sound, and
     * set to alert for children rather than the summary.
     */
    private NotificationCompat.Builder getNotification(@NonNull Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_NAME)
                .setGroup(CHANNEL_NAME)
                .setGroupSummary(false)
                .setAutoCancel(true)
                .setOngoing(true)
                .setColor(ContextCompat.getColor(context, R.color.ntm_green))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setWhen(System.currentTimeMillis())
                .setVibrate(new long[]{ 0, 0 })
                .setSound(null)
                .setShowWhen(true)
                .setLocalOnly(false)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN);


        // Tapping brings MainActivity forward instead of stacking a new copy. The fixed request
        // code means every notification shares one pending intent, which is updated in place.
        Intent returnIntent = new Intent(mContext, MainActivity.class);
        returnIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        PendingIntent retPendingIntent = PendingIntent.getActivity(mContext, 1001, returnIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(retPendingIntent);

        return builder;
    }

    /**
     * Status bar notification that summarizes all notification for operators being downloads / imported
     */
    public void showGroupNotification(@NonNull Context context) {
        // Group summaries are posted only on Android N and later. The active-notification check
        // avoids reposting one, including the foreground notification that startForeground posts
        // under the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!isNotificationShown(context, GROUP_SUMMARY_ID)) {
                sendNotification(GROUP_SUMMARY_ID, context, new NotificationCompat.Builder(context, CHANNEL_NAME)
                        .setGroup(CHANNEL_NAME)
                        .setGroupSummary(true)
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(context, R.color.ntm_green))
                        .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                        .setSmallIcon(R.drawable.notification_icon)
                        .build());
            }
        }
    }

    /**
     * Keeps the service in the foreground; its notification is the summary of the downloads group.
     */
    public void startForeground(@NonNull Service service) {
        // On O and later the channel must exist before startForeground posts into it. Using
        // GROUP_SUMMARY_ID makes the foreground notification the group's summary, so
        // showGroupNotification finds it active and posts no second one.
        ensureChannelExists(service);
        service.startForeground(GROUP_SUMMARY_ID, new NotificationCompat.Builder(service, CHANNEL_NAME)
                .setGroup(CHANNEL_NAME)
                .setGroupSummary(true)
                .setColor(ContextCompat.getColor(service, R.color.ntm_green))
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(getNotificationChannelName(service))
                .build());
    }

    /**
     * Lets the service leave the foreground; its notification stays until dismissed.
     */
    public void dismiss(@NonNull Service service) {
        // DETACH keeps the notification posted after the service leaves the foreground, no longer
        // tied to the service.
        service.stopForeground(Service.STOP_FOREGROUND_DETACH);
    }

    /**
     * In case we're using Android O+ and notification channel does not exist, we create a new one.
     */
    public void ensureChannelExists(@NonNull Context context) {
        // Creates the channel once on Android O and later, with default importance, no sound or
        // vibration, a badge and a green light colour; later calls find it and do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getNotificationManager(context).getNotificationChannel(CHANNEL_NAME) == null) {
            NotificationChannel downloadChannel = new NotificationChannel(CHANNEL_NAME, getNotificationChannelName(context), NotificationManager.IMPORTANCE_DEFAULT);
            downloadChannel.setVibrationPattern(new long[]{ 0, 0 });
            downloadChannel.setSound(null, null);
            downloadChannel.setShowBadge(true);
            downloadChannel.setLightColor(ContextCompat.getColor(context, R.color.ntm_green));
            getNotificationManager(context).createNotificationChannel(downloadChannel);
        }
    }

    private CharSequence getNotificationChannelName(Context context) {
        return context.getString(R.string.notification_channel_download);
    }

    /**
     * Publishes notification with given id
     *
     * @param idNotification Notification id
     * @param notification Notification itself
     */
    private void sendNotification(int idNotification, @NonNull Context context, @NonNull Notification notification) {
        getNotificationManager(context).notify(idNotification, notification);
    }

    private NotificationManager getNotificationManager(@NonNull Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Determines whether notification with given id is being shown in notification bar or not
     *
     * @return True if shown, false otherwise
     */
    @TargetApi(23)
    private boolean isNotificationShown(@NonNull Context context, int notificationId) {
        // Scans the active notifications one by one, and a null array counts as none shown. It is
        // only called from the Android N branch, so the API 23 requirement holds.
        StatusBarNotification[] notifications = getNotificationManager(context).getActiveNotifications();
        if (notifications != null) {
            for (StatusBarNotification notification : notifications) {
                if (notification.getId() == notificationId) {
                    return true;
                }
            }
        }

        return false;
    }
}
