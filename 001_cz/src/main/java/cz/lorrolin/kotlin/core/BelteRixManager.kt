/*
 * Collects cells reported through onNewCell and posts one notification counting them. A cell is
 * kept only if its cidValue has not been seen since the last clear and, when the country-strict
 * setting is on, its operator name matches a cell currently served on one of the subscriptions.
 * Each accepted cell rebuilds the notification on a background coroutine, using the vibration and
 * ringtone preferences. Tapping it opens MainActivity on the map fragment, and dismissing it sends
 * a broadcast. clearNotifications empties the list, so the count starts again from zero.
 */
package cz.lorrolin.kotlin.core

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import cz.lorrolin.kotlin.model.cell.AndroidCell
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.utils.AppPreferences
import cz.lorrolin.netmonster.utils.PendingIntentUtils
import subscription.AppResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cellinfo.reader.CellReader

/**
 * "Listens" for new cells and shows a notification if a new cell appears.
 */
class BelteRixManager(
    private val context: Context,
    private val subscription: AppResources
) {

    /**
     * Cells accepted since the last clear. Its size is the count shown in the notification title,
     * and it is emptied only by clearNotifications.
     */
    private val cells = mutableListOf<AndroidCell>()
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Sends a broadcast to NotificationDismissBroadcast when the user swipes the notification
     * away. The fixed request code makes every post reuse the same PendingIntent.
     */
    private fun createDismissIntent(): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            1233,
            Intent(context, NotificationDismissBroadcast::class.java),
            PendingIntentUtils.flags()
        )

    private fun getNotificationManager() = context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager?

    private fun buildNotification() = NotificationCompat.Builder(context, "NewCells")
        .setContentIntent(createContentIntent())
        .setDeleteIntent(createDismissIntent())
        .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        .setCategory("alarm")
        .setSmallIcon(R.drawable.ic_steam_locomotive)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)

    private fun createContentIntent(): PendingIntent {
        val fragmentIndex = R.id.mapFragment
        // REORDER_TO_FRONT brings a running MainActivity forward instead of stacking a new one,
        // and the extra tells it to open the map fragment.
        val intent = Intent(context, MainActivity::class.java).apply {
            action = "new_cell_clicked"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            putExtra(
                "extra_start_fragment",
                fragmentIndex
            )
        }
        return PendingIntent.getActivity(
            context,
            1232,
            intent,
            PendingIntentUtils.flags()
        )
    }

    /**
     * Loads current serving cells on all SIMs
     */
    @SuppressLint("MissingPermission")
    private fun loadCurrentCells() = subscription.subscriptionIds
        .mapNotNull { CellReader.forSubscription(context, it).readCell() }

    /**
     * With the preference off, every cell counts as not new, so onNewCell never adds anything.
     * Otherwise duplicates are matched on cidValue alone.
     */
    private fun isNewCell(cell: AndroidCell) = if (AppPreferences.isNewCell) {
        cells.none { it.cidValue == cell.cidValue } // No matching cell
    } else {
        false
    }

    /**
     * Reads the serving cells on every subscription at call time. A cell passes only if one of
     * them has the same operator name as its plmn.
     */
    private fun matchesActiveSubscription(cell: AndroidCell) = if (AppPreferences.isNewCellCountryStrict) {
        loadCurrentCells().any {
            it.operatorName == cell.plmn?.operatorName
        }
    } else {
        true
    }

    private fun showNotification() = scope.launch {
        val notification = buildNotification().apply {
            if (AppPreferences.isNewCellVibrate) {
                // Wait, vibrate, sleep, and vibrate
                setVibrate(longArrayOf(0, 400, 200, 300))
            }

            // Ringtone
            val uri = AppPreferences.notificationRingtone!!
            // An empty preference leaves setSound uncalled.
            if (uri.isNotEmpty() && uri.isSafeUri()) {
                setSound(Uri.parse(uri))
            }

            // The plural form is picked from cells.size; for example, three accepted cells select
            // the quantity form for 3.
            setContentTitle(
                context.resources.getQuantityString(
                    R.plurals.n_new_cells,
                    cells.size,
                    cells.size
                )
            )
            setContentText(context.getString(R.string.tap_to_open_you_can_dismiss_this_by_touching_on_x))
        }.build()

        // Reusing NOTIFICATION_ID replaces the earlier notification, so a single entry updates its
        // count.
        getNotificationManager()?.notify(NOTIFICATION_ID, notification)
    }

    fun clearNotifications() {
        cells.clear()
        getNotificationManager()?.cancel(NOTIFICATION_ID)
    }

    fun onNewCell(cell: AndroidCell) {
        if (isNewCell(cell) && matchesActiveSubscription(cell)) {
            cells += cell
            showNotification()
        }
    }

    private fun String.isSafeUri() = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        !startsWith("file://")
    } else {
        true
    }

    companion object {
        const val NOTIFICATION_ID = 2342

    }
}
