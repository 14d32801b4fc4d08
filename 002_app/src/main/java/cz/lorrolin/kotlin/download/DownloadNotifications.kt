/*
 * Posts download and import notifications on one channel, all gathered in one notification group
 * headed by a summary notification. Each build method and showImportDone starts from
 * createBuilder, which sets silent, ongoing, timestamped defaults and a tap action that brings
 * MainActivity forward. They then set their own title, progress and text and post under the
 * package or request id, so a later call for the same item replaces the earlier notification. On
 * Android 8 and later a notification on a channel that was never created is not shown, so
 * createChannel has to run before anything is posted. The download progress path also posts the
 * group summary first.
 */
package cz.lorrolin.kotlin.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.R
import download.DownloadPackage
import export.model.ImportRequest

/**
 * Shows download and import notifications, including the retry action
 * of [MakeMeSmarterService].
 *
 * Also creates and sets-up the notification channel.
 */
class DownloadNotifications(
    context: Context
) {

    /**
     * Kept from the constructor and used by every build and show method; createChannel and
     * ensureNotificationShown instead use the Context passed to them.
     */
    private val appContext: Context = context

    companion object {
        /**
         * Serves both as the channel id and as the group key, so every notification built here
         * joins the group whose summary is posted under NOTIFICATION_ID.
         */
        private const val CHANNEL_ID = "database_downloads"

        // Id of the group summary notification
        const val NOTIFICATION_ID = Int.MAX_VALUE - 100
    }

    fun createChannel(context: Context) {
        // Creation is skipped when the channel already exists, so the sound, vibration and light
        // settings below only take effect the first time; after that the user controls the
        // channel's behaviour.
        if (getNotificationManager(context).getNotificationChannel(CHANNEL_ID) == null) {
            @Suppress
            val channel = NotificationChannel(
                CHANNEL_ID,
                getChannelName(context),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                // A zero delay followed by a zero-length vibration, together with the null sound,
                // keeps the channel from buzzing or ringing.
                vibrationPattern = longArrayOf(0, 0)
                setSound(null, null)
                setShowBadge(true)
                lightColor = context.getColor(R.color.ntm_green)
            }
            getNotificationManager(context).createNotificationChannel(channel)
        }
    }

    private fun getChannelName(context: Context): CharSequence {
        return context.getString(R.string.notification_channel_download)
    }

    private fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * @param id notification id
     * @return whether notification with given [id] is active.
     */
    private fun isNotificationActive(context: Context, id: Int): Boolean {
        // activeNotifications holds this app's currently shown notifications; a null list falls
        // back to false, which counts the id as not shown.
        return getNotificationManager(context)
            .activeNotifications
            ?.any { it.id == id }
            ?: false
    }

    /**
     * Displays notification of download progress and returns it.
     *
     * @param progress download progress in percent, -1 when unknown
     */
    fun buildProgressNotification(data: DownloadPackage, progress: Int, body: String?, operatorName: String): Notification {
        val notification = createBuilder(appContext).apply {
            setContentTitle(appContext.getString(R.string.database_view_downloading) + " - " + operatorName)

            // A progress of -1 gives an indeterminate bar and leaves the content text unset, so
            // body is ignored; a value such as 40 draws a bar at 40 of 100 with body as text.
            if (progress == -1) {
                setProgress(100, 0, true)
            } else {
                setProgress(100, progress, false)
                setContentText(body)
            }

        }.build()

        // The summary is checked and posted before the child, so the progress notification joins a
        // group that already has its summary.
        ensureNotificationShown(appContext)
        showNotification(data.id, appContext, notification)
        return notification
    }

    /**
     * Displays download failure notification.
     *
     * @return created notification
     */
    fun buildErrorNotification(data: DownloadPackage, operatorName: String): Notification {
        val notification = createBuilder(appContext).apply {
            setContentTitle(appContext.getString(R.string.database_view_downloading) + " - " + operatorName)
            // Overrides createBuilder's ongoing default so the user can swipe the failure away.
            setOngoing(false)
            setContentText(appContext.getString(R.string.database_view_error_description))
            setSmallIcon(android.R.drawable.stat_sys_download_done)
            setStyle(
                NotificationCompat
                    .BigTextStyle()
                    .bigText(appContext.getString(R.string.database_view_error_description))
            )
            // Retry restarts MakeMeSmarterService for this package; the request code is data.id, so
            // each package keeps its own PendingIntent and extras under FLAG_UPDATE_CURRENT.
            addAction(
                NotificationCompat.Action.Builder(
                    R.drawable.database_download_refresh,
                    appContext.getString(R.string.database_retry),
                    PendingIntent.getService(
                        appContext,
                        data.id,
                        MakeMeSmarterService.newIntent(appContext, data),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                ).build()
            )
        }.build()

        showNotification(data.id, appContext, notification)
        return notification
    }

    fun buildImportNotification(request: ImportRequest, content: String): Notification {
        val notification = createBuilder(appContext).apply {
            setContentTitle(appContext.getString(R.string.database_import) + " - " + request.name)
            setProgress(100, 0, true)
            setContentText(content)
        }.build()

        // Posted under request.id, the same id that showImportDone later uses, so the finished
        // notification replaces this indeterminate one.
        showNotification(request.id, appContext, notification)
        return notification
    }

    fun postImportNotification(request: ImportRequest, content: String) {
        // Runs showImportDone on the main thread after 1000 ms instead of immediately.
        Handler(Looper.getMainLooper()).postDelayed({ showImportDone(request, content) }, 1000)
    }

    fun showImportDone(request: ImportRequest, content: String) {
        val notification = createBuilder(appContext).apply {
            setContentTitle(appContext.getString(R.string.database_import) + " - " + request.name)
            setOngoing(false)
            setContentText(content)
            setStyle(
                NotificationCompat
                    .BigTextStyle()
                    .bigText(content)
            )
            setSmallIcon(android.R.drawable.stat_sys_download_done)
        }.build()

        showNotification(request.id, appContext, notification)
    }

    @Suppress("DEPRECATION_ERROR")
    private fun showNotification(id: Int, appContext: Context, notification: Notification) {
        getNotificationManager(appContext).notify(id, notification)
    }

    /**
     * Shows the group summary notification of the download channel
     * unless it is already active.
     */
    fun ensureNotificationShown(context: Context) {
        if (!isNotificationActive(context, NOTIFICATION_ID)) {
            // The summary carries only group settings, colour and icon; with GROUP_ALERT_CHILDREN
            // the alerts come from the children, and auto-cancel clears the summary when it is
            // tapped.
            val minimalNotification = NotificationCompat.Builder(context, CHANNEL_ID)
                .apply {
                    setGroup(CHANNEL_ID)
                    setGroupSummary(true)
                    setAutoCancel(true)
                    setColor(context.getColor(R.color.ntm_green))
                    setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                    setSmallIcon(R.drawable.notification_icon)
                }
                .build()

            getNotificationManager(context).notify(NOTIFICATION_ID, minimalNotification)
        }
    }


    @Suppress("InlinedApi")
    private fun createBuilder(context: Context): NotificationCompat.Builder {
        // Defaults shared by every child notification: silent, ongoing, auto-cancel and
        // timestamped. Callers override the ongoing flag, the icon and the style where the state
        // is final.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .apply {
                setGroup(CHANNEL_ID)
                setGroupSummary(false)
                setColor(context.getColor(R.color.ntm_green))
                setSmallIcon(android.R.drawable.stat_sys_download)
                setWhen(System.currentTimeMillis())
                setVibrate(longArrayOf(0, 0))
                setSound(null)
                setShowWhen(true)
                setLocalOnly(false)
                setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                setAutoCancel(true)
                setOngoing(true)
                // Every child gets the same PendingIntent, with request code 1001 and an identical
                // intent. A tap reorders an existing MainActivity to the front rather than
                // starting another.
                setContentIntent(
                    PendingIntent.getActivity(
                        appContext,
                        1001,
                        Intent(appContext, MainActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
    }

}
