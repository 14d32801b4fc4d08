/*
 * Builds and posts notifications for database downloads and import requests on one channel and in
 * one notification group. createChannel registers the channel once on Android 8+, where a
 * notification on an unregistered channel is not shown. Each per-item notification starts from
 * createBuilder and is posted under the item's own id, so a later call for the same id replaces
 * the earlier notification. Download progress notifications also make sure a group summary exists
 * under FOREGROUND_NOTIFICATION_ID. Every build method returns the notification it posted.
 */
package cz.lorrolin.kotlin.download

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.kotlin.util.setStyleSafely
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.utils.PendingIntentUtils
import download.model.DownloadPackage
import app.model.ImportRequest

class DownloadNotifications(
    private val context: Context,
    private val opRepo: OperatorsRepository
) {

    companion object {
        private const val CHANNEL_ID = "database_downloads"

        const val FOREGROUND_NOTIFICATION_ID = Int.MAX_VALUE - 100
    }

    /**
     * Base for every per-item notification. It is silent (zero vibration, no sound), ongoing and
     * in the CHANNEL_ID group, and tapping it opens MainActivity. All items use request code 1001,
     * so they share one content PendingIntent.
     */
    private fun createBuilder(context: Context): NotificationCompat.Builder = NotificationCompat.Builder(context, CHANNEL_ID)
        .setGroup(CHANNEL_ID)
        .setGroupSummary(false)
        .setAutoCancel(true)
        .setOngoing(true)
        .setColor(ContextCompat.getColor(context, R.color.colorAccent))
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .setWhen(System.currentTimeMillis())
        .setVibrate(longArrayOf(0, 0))
        .setSound(null)
        .setShowWhen(true)
        .setLocalOnly(false)
        .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
        .setContentIntent(
            PendingIntent.getActivity(
                this.context,
                1001,
                Intent(this.context, MainActivity::class.java).apply {
                    // REORDER_TO_FRONT brings an existing MainActivity in the task to the front
                    // instead of starting another instance.
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                },
                PendingIntentUtils.getFlags()
            )
        )

    private fun getChannelName(context: Context): CharSequence {
        return context.getString(R.string.notification_channel_database)
    }

    private fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * activeNotifications needs API 23; the only caller checks for API 24 before calling.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun isNotificationActive(context: Context, notificationId: Int): Boolean {
        val notifications = getNotificationManager(context).activeNotifications
        notifications?.forEach {
            if (it.id == notificationId) return true
        }
        return false
    }

    private fun postNotification(id: Int, context: Context, notification: Notification) {
        getNotificationManager(context).notify(id, notification)
    }

    fun showGroupSummary(context: Context) {
        val shouldShowNotificationAsGroupSummary = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        if (shouldShowNotificationAsGroupSummary) {

            // Returning early when the summary is already showing avoids reposting it on every
            // progress update.
            if (isNotificationActive(context, FOREGROUND_NOTIFICATION_ID)) {
                return
            }

            // With GROUP_ALERT_CHILDREN the summary never alerts by itself; only children can
            // alert.
            val groupSummaryNotification: Notification =
                NotificationCompat.Builder(context, CHANNEL_ID)
                    .setGroup(CHANNEL_ID)
                    .setGroupSummary(true)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .build()
            postNotification(FOREGROUND_NOTIFICATION_ID, context, groupSummaryNotification)
        }

    }


    fun createChannel(context: Context) {
        // Checking for an existing channel makes repeated calls harmless. Once the channel exists,
        // the app cannot change its sound or importance, so these settings apply only when it is
        // first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && getNotificationManager(context).getNotificationChannel(CHANNEL_ID) == null
        ) {
            val channel =
                NotificationChannel(CHANNEL_ID, getChannelName(context), NotificationManager.IMPORTANCE_DEFAULT)
                    .apply {
                        // A zero vibration pattern plus a null sound keeps the channel silent,
                        // matching the per-notification settings in createBuilder.
                        vibrationPattern = longArrayOf(0, 0)
                        setSound(null, null)
                        setShowBadge(true)
                        lightColor = ContextCompat.getColor(context, R.color.colorAccent)
                    }

            getNotificationManager(context).createNotificationChannel(channel)
        }
    }

    fun buildProgressNotification(data: DownloadPackage, progress: Int, content: String?): Notification {
        val builder = createBuilder(context)
        builder.setContentTitle(context.getString(R.string.db_resolve_downloading) + " - " + opRepo.getOperator(data.operatorModel)?.longNameText)

        // -1 means the progress is unknown: the bar is indeterminate and content is not set. Any
        // other value is a percentage; for example, 42 fills the bar to 42 of 100 and shows
        // content as the text.
        if (progress == -1) {
            builder.setProgress(100, 0, true)
        } else {
            builder.setProgress(100, progress, false).setContentText(content)
        }

        val notification = builder.build()

        // The summary is ensured before the child is posted. Posting under data.id makes each
        // update replace the same notification.
        showGroupSummary(context)
        postNotification(data.id, context, notification)

        return notification
    }

    fun buildErrorNotification(data: DownloadPackage): Notification {
        val builder = createBuilder(context)
        builder.setContentTitle(context.getString(R.string.db_resolve_downloading) + " - " + opRepo.getOperator(data.operatorModel)?.longNameText)
        // Unlike the progress notification this one can be dismissed. Because it uses the same
        // data.id, it replaces the package's progress notification in place.
        builder.setOngoing(false)
        builder.setContentText(context.getString(R.string.db_resolve_error))

        builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
        builder.setStyleSafely(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.db_resolve_error)))

        // The request code is data.id, so each package keeps its own PendingIntent and extras
        // under FLAG_UPDATE_CURRENT.
        builder.addAction(
            NotificationCompat.Action.Builder(
                R.drawable.ic_refresh_notification_24dp,
                context.getString(R.string.retry),
                PendingIntent.getService(
                    context,
                    data.id,
                    MakeMeSmarterService.createIntent(context, data),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntentUtils.getFlags()
                )
            )
                .build()
        )

        val notification = builder.build()

        postNotification(data.id, context, notification)

        return notification
    }

    fun buildRequestProgressNotification(request: ImportRequest, content: String): Notification {
        val builder = createBuilder(context)
        builder.setContentTitle(context.getString(R.string.db_import_requests) + " - " + request.name)
        // Import requests get no percentage: the bar is always indeterminate, and content is the
        // only text that changes.
        builder.setProgress(100, 0, true)
        builder.setContentText(content)

        val notification = builder.build()
        // Posted under request.id, which showRequestNotificationDelayed reuses to replace this
        // notification. No group summary is ensured here.
        postNotification(request.id, context, notification)

        return notification
    }

    /**
     * Shows finished notification for the request after a one second delay
     */
    fun showRequestNotificationDelayed(request: ImportRequest, content: String) {
        // Posting through the main looper runs the delayed block on the main thread, whichever
        // thread calls this method.
        Handler(Looper.getMainLooper())
            .postDelayed({
                val notification = createBuilder(context).apply {
                    setContentTitle(context.getString(R.string.db_import_requests) + " - " + request.name)
                    // The finished notification is not ongoing, so it can be dismissed, and big
                    // text shows the whole message.
                    setOngoing(false)
                    setContentText(content)
                    setStyleSafely(NotificationCompat.BigTextStyle().bigText(content))
                    setSmallIcon(android.R.drawable.stat_sys_download_done)
                }.build()

                postNotification(request.id, context, notification)
            }, 1000)
    }
}
