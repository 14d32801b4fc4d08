/*
 * Keeps a list of cells seen so far and shows one notification whose title counts them. addNewCell
 * stores a cell only if no stored cell has the same cid and, in country-strict mode, its mcc
 * equals the mcc of a current network. Each stored cell then launches a notification job on the
 * single-thread scope, and that job reads the count under the same lock. clearCells empties the
 * list and cancels the notification. Tapping the notification opens the main activity on the log
 * link, and dismissing it sends a broadcast.
 */
package app.belterix

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import telephony2.PhonePermissionSource
import app.ui.settings.AppPreferences
import cell.AndroidCell
import cz.lorrolin.kotlin.core.NotificationDismissBroadcast
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.model.Network2

class BelteRixManager(private val context: Context, private val subscription: PhonePermissionSource) {

    companion object {
        const val NOTIFICATION_ID = 2342
    }

    /**
     * Every read and write of this list happens inside synchronized(cells), both here and in the
     * launched notification jobs.
     */
    private val cells = ArrayList<AndroidCell>()
    /** One at a time, in the order the cells came: the last notification holds the full count. */
    private val scope = CoroutineScope(Dispatchers.Default.limitedParallelism(1))

    fun clearCells() {
        synchronized(cells) {
            cells.clear()
            // Once the list is cleared, any notification job that runs later finds a size of 0 and
            // posts nothing.
            getNotificationManager()?.cancel(NOTIFICATION_ID)
        }
    }

    private fun createDismissIntent(): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            1233,
            Intent(context, NotificationDismissBroadcast::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getNotificationManager(): NotificationManager? {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    }

    private fun createNotificationBuilder(): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, "NewCells")
            .setContentIntent(createOpenAppIntent())
            .setDeleteIntent(createDismissIntent())
            .setColor(context.getColor(R.color.ntm_green_dark))
            .setCategory(Notification.CATEGORY_ALARM)
            .setSmallIcon(R.drawable.notification_icon_new)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
    }

    private fun createOpenAppIntent(): PendingIntent? {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The data URI tells MainActivity to show the log, and CLEAR_TOP removes activities above
        // an existing instance.
        intent.data = Uri.parse("netmonster://main/log")
        return PendingIntent.getActivity(
            context,
            1232,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Resolves the network of each subscription, skipping those without one
     */
    @SuppressLint("MissingPermission")
    fun loadCells(): List<Network2> {
        return subscription
            .getCellInfos()
            .mapNotNull { it.network }
    }

    private fun isNewCell(cell: AndroidCell): Boolean {
        // Only cid is compared: with stored cids 10 and 20, a cell with cid 20 is rejected even if
        // its other fields differ.
        return cells.none { it.cid == cell.cid }
    }

    /**
     * If strict mode (country-locked) is on we need to check whether cell may trigger alarm or not
     */
    private fun isSubscribedCell(cell: AndroidCell): Boolean {
        // In strict mode the cell's mcc must equal the mcc of some current network; with no
        // networks it never alarms.
        return if (AppPreferences.isCountryStrict()) {
            // This local shadows the field and holds current networks, not stored cells.
            val cells = loadCells()
            // A null plmn gives a null code, which matches only a network whose mcc is also null.
            val countryCode = cell.plmn?.mcc?.toString()
            cells.any { data -> data.mcc == countryCode }
        } else {
            true
        }
    }

    fun addNewCell(cell: AndroidCell) {
        synchronized(cells) {
            // The cid check runs first, so the network lookup happens only for unseen cells, and
            // both checks run while holding the lock.
            if (isNewCell(cell) && isSubscribedCell(cell)) {
                cells.add(cell)
                showNotification()
            }
        }
    }

    private fun showNotification(): Job {
        return scope.launch {
            synchronized(cells) {
                // The size is read when the job runs, not when it was launched.
                val unseenCellsCount = cells.size
                if (unseenCellsCount == 0) return@launch
                // The count both picks the plural form and fills the title, so 1 gives the
                // singular form.
                val notification = createNotificationBuilder()
                    .setContentTitle(context.resources.getQuantityString(R.plurals.notification_new_cell_title, unseenCellsCount, unseenCellsCount))
                    .setContentText(context.getString(R.string.notification_new_cell_subtitle))
                    .build()

                // Reusing the same id replaces the earlier notification instead of adding another.
                getNotificationManager()?.notify(NOTIFICATION_ID, notification)
            }
        }
    }
}
