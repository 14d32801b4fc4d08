/*
 * Builds and posts the app's status-bar notifications: up to three per-cell cards, a no-network
 * card and a group summary. Every public entry point goes through createBaseBuilder, which starts
 * from the ongoing foreground template and then picks a channel by whether the caller is the
 * service. buildNotification sends empty data to a bare loading card and non-empty data to
 * buildCellsNotification. buildCellsNotification posts one card per main cell into fixed id slots,
 * cancels unused slots, and returns the first card. The shared NotificationManager is optional;
 * when it is missing, notifications are still built and returned but never posted or cancelled.
 */
package app.belterix

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.model.CellGroup
import cell.LiveCell
import cz.lorrolin.kotlin.core.notification.FinishAppReceiver
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.ModuleRequest
import cz.lorrolin.netmonster.model.Technology
import app.ui.settings.AppPreferences
import app.ui.settings.notificationIcon
import androidx.core.app.NotificationCompat
import nr.NrNsaState
import text.CellTextFormatter
import app.cursor.createAirplaneModeIntent
import app.cursor.isAirplaneModeOn
import app.cursor.isNetworkLocationDisabled
import app.cursor.setCallbackSafely
import app.annotations3.RadioTechnology
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.max

/**
 * Holds only the context and values derived from it, so one instance can be reused across repeated
 * notification updates.
 */
internal class NotificationBoss(
    private val context: Context
) {

    /**
     * The ids are fixed so that each refresh replaces an existing notification rather than
     * stacking new ones.
     */
    companion object {

        /**
         * Equals CANCEL_ID_A, so the no-network card and the first cell card share one slot and
         * replace each other.
         */
        const val NO_NETWORK_ID = 1223
        const val CELLS_KILLED_ID = 1224
        const val CANCEL_ID_A = 1223
        const val CANCEL_ID_B = 1222
        const val CANCEL_ID_C = 1221

        /**
         * Lets Android bundle the cell cards and the summary posted under CELLS_KILLED_ID
         * together.
         */
        internal const val GROUP_KEY = "NetMonsterGroup"

        /**
         * Notification ids used for cells, one per shown cell
         */
        private val notificationIds: Array<Int> = arrayOf(
            CANCEL_ID_A,
            CANCEL_ID_B,
            CANCEL_ID_C
        )

    }

    /**
     * The safe cast yields null instead of throwing, which is why every notify and cancel below is
     * a null-safe call.
     */
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    /**
     * Tapping the close action sends a broadcast to FinishAppReceiver; request code 1002 keeps it
     * apart from the activity intents.
     */
    private val finishAppIntent = PendingIntent.getBroadcast(
        context,
        1002,
        Intent(context, FinishAppReceiver::class.java),
        PendingIntent.FLAG_IMMUTABLE
    )


    /**
     * Always starts on the foreground channel with loading text and an ongoing, non-dismissable
     * state; callers overwrite the fields they need.
     */
    private fun createForegroundBuilder(): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, getChannelId(true))
        builder.setContentTitle(getString(R.string.app_name))
        builder.setContentText(getString(R.string.monitor_loading))
        builder.setContentIntent(createMainActivityIntent())
        builder.setColor(getColorValue(R.color.ntm_green_dark))
        builder.setCategory(Notification.CATEGORY_SERVICE)
        builder.setShowWhen(false)
        builder.setSmallIcon(R.drawable.notification_icon)
        builder.setGroup(GROUP_KEY) // shared across all notifications
        builder.setGroupSummary(false)
        builder.setOngoing(true)
        builder.setAutoCancel(false)
        return builder
    }

    /**
     * Allows us to always have basic information that can be set up directly from [createForegroundBuilder]
     */
    private fun createBaseBuilder(fromService: Boolean): NotificationCompat.Builder {
        // Overrides the foreground channel chosen inside createForegroundBuilder, so the
        // fromService flag decides the final channel.
        val builder = createForegroundBuilder()
        builder.setChannelId(getChannelId(fromService))
        if (!fromService && AppPreferences.isNotificationActions()) {
            builder.addAction(R.drawable.notification_close, getString(R.string.notification_close), finishAppIntent)
        }
        return builder
    }

    /**
     * The two channel ids must match channels registered elsewhere under these exact strings.
     */
    private fun getChannelId(fromService: Boolean) = if (fromService) {
        "Core-Foreground"
    } else {
        "Core-Background"
    }

    /**
     * REORDER_TO_FRONT brings an existing MainActivity forward rather than stacking a new copy.
     */
    private fun createMainActivityIntent(): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        return PendingIntent.getActivity(context, 1001, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Creates placeholder for notification
     */
    internal fun buildNotification(fromService: Boolean, cellData: CellGroup<LiveCell>): Notification =
        when (cellData.main.isEmpty()) {
            // No main cells means no data yet, so the loading template is returned without being
            // posted.
            true -> createBaseBuilder(fromService).build()
            false -> buildCellsNotification(fromService, cellData)
        }

    /**
     * Creates notifications for main + neighbour cells
     */
    internal fun buildCellsNotification(fromService: Boolean, cellData: CellGroup<LiveCell>): Notification {
        // Airplane mode wins even when cells are still listed, so stale cells are not shown.
        return if (cellData.main.isEmpty() || context.isAirplaneModeOn) {
            buildNoNetworkNotification(fromService)
        } else {
            if (AppPreferences.isNotificationGroup()) {
                // Posts or refreshes the group summary before the individual cards are posted.
                notifyCellsKilled(fromService, cellData.main, cellData.getPrimary()!!)
            }

            // cellId walks main in step with the three slot ids; a slot with no matching cell is
            // cancelled and maps to null. With two cells, ids 1223 and 1222 get cards and 1221 is
            // cancelled. Cells past the third are never shown. The returned value is the first
            // element, which main[0] always fills here.
            var cellId = 0
            // Should we show information in group?
            val groupCards = cellData.main.size > 1 && AppPreferences.isNotificationGroup()

            // Draw notifications
            return notificationIds.map { notificationId ->
                val cell = cellData.main.getOrNull(cellId)
                // Incremented before the null check so that every slot advances, including the
                // cancelled ones.
                cellId++
                if (cell != null) {
                    // Pairs the cell with an NR secondary neighbour on the same subscription,
                    // which formatCell adds to the subtitle.
                    val secondaryNeighbour = cellData.neighbour
                        .firstOrNull { c ->
                            c.source.subscriptionId == cell.source.subscriptionId
                                && c.connection is CellRole.Secondary
                                && c.source.technology == Technology.NR
                        }
                    buildCellNotification(fromService, groupCards, cell, notificationId, secondaryNeighbour)
                } else {
                    // Clears a card left over from an earlier update that had more cells.
                    notificationManager?.cancel(notificationId)
                    null
                }
            }.first()!!
        }
    }

    /**
     * Notify that there is no data for us to show
     */
    private fun buildNoNetworkNotification(fromService: Boolean): Notification {
        // Read once so the text, icon and action below all agree; airplane mode is checked before
        // location in each of them.
        val airplaneOn = context.isAirplaneModeOn
        val locationOff = context.isNetworkLocationDisabled

        val title = getString(R.string.notification_no_network)
        // Falls back to the generic description when neither airplane mode nor disabled network
        // location explains the missing data.
        val text = when {
            airplaneOn -> getString(R.string.monitor_no_cell_airplane)
            locationOff -> getString(R.string.monitor_no_cell_location)
            else -> getString(R.string.notification_no_network_description)

        }
        val icon = when {
            airplaneOn -> R.drawable.notification_icon_airplane
            locationOff -> R.drawable.notification_icon_location
            else -> R.drawable.notification_icon_error
        }
        val style = NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(text)

        val builder = createBaseBuilder(fromService)
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setSmallIcon(icon)
        builder.setCallbackSafely(style)

        // Only airplane or location problems get a settings shortcut; createActivityIntent may
        // return null, and then no action is added.
        val intent = when {
            airplaneOn -> createActivityIntent()
            locationOff -> createLocationSettingsIntent()
            else -> null
        }
        if (intent != null) {
            builder.addAction(
                icon,
                getString(R.string.monitor_no_provider),
                intent
            )
        }

        val notification = builder.build()
        // Posting under 1223 replaces the first cell card, and the cancels remove the other slots
        // and the summary.
        notificationManager?.notify(NO_NETWORK_ID, notification)
        notificationManager?.cancel(CANCEL_ID_B)
        notificationManager?.cancel(CANCEL_ID_C)
        notificationManager?.cancel(CELLS_KILLED_ID)
        return notification
    }

    /**
     * Gives null when the extension supplies no airplane-mode intent, so no dead button is shown.
     */
    private fun createActivityIntent(): PendingIntent? = context.createAirplaneModeIntent?.let {
        PendingIntent.getActivity(
            context,
            1003,
            it,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * NEW_TASK is set because a PendingIntent can start the settings screen from outside any
     * activity task.
     */
    private fun createLocationSettingsIntent(): PendingIntent? {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return PendingIntent.getActivity(
            context,
            1003,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Posts the group summary. Its subtext lists every main cell's subtitle, separated by the
     * bullet string, only when there is more than one cell.
     */
    private fun notifyCellsKilled(fromService: Boolean, cells: List<LiveCell>, primary: LiveCell) {
        val builder = createBaseBuilder(fromService)
        val text = cells.joinToString(getString(R.string.cell_bullet_raw)) {
            CellTextFormatter.formatSubtitle(it, context)
        }
        builder.setContentTitle(getString(R.string.app_name))
        builder.setContentText(getString(R.string.notification_killed_title))
        if (cells.size > 1) {
            builder.setSubText(text)
        }
        val icon = getSmallIcon(primary)
        builder.setSmallIcon(icon)
        // Marks this as the summary, overriding the false set in createForegroundBuilder.
        builder.setGroupSummary(true)

        val notification = builder.build()
        notificationManager?.notify(CELLS_KILLED_ID, notification)
    }

    private fun buildCellNotification(
        fromService: Boolean,
        group: Boolean,
        cell: LiveCell,
        notificationId: Int,
        secondaryNeighbour: LiveCell? = null,
    ): Notification {
        // Texts
        val title = formatCellLabel(cell)
        // Formatted subtitle plus any NR secondary neighbour, joined with " + ".
        val subtext = formatCell(cell, secondaryNeighbour)
        var description = getDescription(cell)
        // A blank description, including null from the formatter, would leave an empty card, so
        // the loading text is used instead.
        if (description.isBlank()) {
            description = getString(R.string.monitor_loading)
        }
        val icon = getSmallIcon(cell)

        // A single card puts label and subtitle together in its title. A grouped card keeps the
        // label there and moves the subtitle to the subtext.
        val descriptionSubText = if (!group) {
            "$title $subtext"
        } else {
            title
        }
        // Ungrouped cards show the bandwidth in the subtext, divided by 1000 and formatted, so
        // 15000 becomes "15" and 1400 becomes "1.4", followed by the MHz string.
        val descriptionSubTextFinal = if (group) {
            subtext
        } else if (cell.source.bandwidth != null) {
            "${decimalFormat.format(cell.source.bandwidth!! / 1000.0)} ${context.getString(R.string.cell_MHZ)}"
        } else {
            null
        }
        val style = NotificationCompat.BigTextStyle().setBigContentTitle(descriptionSubText).bigText(description)


        val builder = createBaseBuilder(fromService)
        builder.setContentTitle(
            descriptionSubText
        )

        builder
            .setContentText(
                if (description.contains("\n")) {
                    // The collapsed view shows only the first line; the BigTextStyle keeps the
                    // full multi-line description for the expanded view.
                    description.split("\n")[0]
                } else {
                    description
                }
            )
            .setSmallIcon(icon)
        builder.setSubText(descriptionSubTextFinal)

        builder.setCallbackSafely(style)
        val notification = builder.build()
        // Posting under the slot id replaces whatever that slot showed before.
        notificationManager?.notify(notificationId, notification)
        return notification
    }

    /**
     * Clearing 1223 also removes the no-network card, since it shares that id.
     */
    internal fun cancelAll() {
        notificationIds.forEach {
            notificationManager?.cancel(it)
        }
        notificationManager?.cancel(CELLS_KILLED_ID)
    }

    /**
     * Small icon displayed in notification footer
     */
    @DrawableRes
    private fun getSmallIcon(cell: LiveCell): Int = when (notificationIcon) {
        // Each icon mode set in preferences maps to exactly one strategy; the band modes fall back
        // further inside getBandIcon.
        ModuleRequest.PLAIN -> R.drawable.notification_icon
        ModuleRequest.BAND -> getBandIcon(cell, false)
        ModuleRequest.BAND_WITH_AGGREGATION -> getBandIcon(cell, true)
        ModuleRequest.NETWORK_TYPE -> getTechnologyIcon(cell)
    }

    /** The cell's place (when the log knows it), then its codes, channel and signal. */
    private fun getDescription(cell: LiveCell): String {
        // The signal is formatted with "#.#", so -97.25 becomes "-97.2", followed by the dBm
        // string.
        val signal = cell.signalLevel?.let { "${decimalFormat.format(it)} ${getString(R.string.cell_DBM)}" }
        val codes = listOfNotNull(cell.cid, cell.area, cell.source.channel, signal).joinToString(" | ")
        // Null codes are skipped, so cid 5 with area 7 and no channel or signal gives "5 | 7"; a
        // null formatter result becomes an empty string.
        return CellTextFormatter.formatConstellation(cell, context, codes)?.toString().orEmpty()
    }

    private fun formatCellLabel(w: LiveCell): CharSequence {
        return CellTextFormatter.formatTitle(w, context)
    }

    /**
     * Initialised at construction, before any method that uses it can run. "#.#" drops a trailing
     * .0 and keeps at most one decimal.
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("#.#").apply {
        maximumFractionDigits = 1
    }

    /**
     * Null parts are dropped, so the " + " appears only when the other-SIM text exists.
     */
    private fun formatCell(
        w: LiveCell,
        secondaryNeighbour: LiveCell? = null
    ) =
        listOfNotNull(CellTextFormatter.formatSubtitle(w, context), CellTextFormatter.formatOtherSim(w, context, secondaryNeighbour)).joinToString(" + ")

    private fun getString(@StringRes res: Int) = context.getString(res)

    private fun getColorValue(@ColorRes res: Int) = context.getColor(res)

    @DrawableRes
    private fun getTechnologyIcon(cell: LiveCell): Int {
        // Checks run in order, and a type with no match gets the plain app icon.
        val technology = cell.source.network
        return when {
            technology is RadioTechnology.Cdma -> R.drawable.notification_tech_cdma
            technology is RadioTechnology.Tdscdma -> R.drawable.notification_tech_tdscdma
            technology is RadioTechnology.Gsm -> R.drawable.notification_tech_2g
            technology is RadioTechnology.Wcdma -> {
                // Only a technology value of exactly 3 gets the 3G icon; every other WCDMA value
                // gets 3G-plus. LTE follows the same pattern with 13.
                if (technology.technology == 3) {
                    R.drawable.notification_tech_3g
                } else {
                    R.drawable.notification_tech_3g_plus
                }
            }

            technology is RadioTechnology.Lte -> {
                if (technology.technology == 13) {
                    R.drawable.notification_tech_4g
                } else {
                    R.drawable.notification_tech_4g_plus
                }
            }

            technology is RadioTechnology.Nr.Nsa -> {
                // An NSA cell that is not connected is shown as LTE, with the plus icon only when
                // cellNames is non-empty.
                if (technology.nrNsaState.connection == NrNsaState.Connection.Connected) {
                    R.drawable.notification_tech_5g_nsa
                } else if (cell.cellNames.isNotEmpty()) {
                    R.drawable.notification_tech_4g_plus
                } else {
                    R.drawable.notification_tech_4g
                }
            }

            technology is RadioTechnology.Nr.Sa -> {
                R.drawable.notification_tech_5g_sa
            }
            else -> R.drawable.notification_icon
        }
    }

    /**
     * Get band icon or fallback to technology icon
     *
     * @param aggregated Show band with aggregation?
     */
    @DrawableRes
    private fun getBandIcon(cell: LiveCell, aggregated: Boolean): Int {
        // The larger of the paired-bandwidth and cellNames counts picks an icon showing one more
        // component: a count of 2 gives 3cc. A count of 0 or above 5 gives null and falls through
        // to the band lookup.
        val aggregatedCache = if (aggregated) {
            when (
                max(
                    cell.pairedBandwidths.size,
                    cell.cellNames.size,
                )
            ) {
                1 -> R.drawable.notification_band_2cc
                2 -> R.drawable.notification_band_3cc
                3 -> R.drawable.notification_band_4cc
                4 -> R.drawable.notification_band_5cc
                5 -> R.drawable.notification_band_6cc
                else -> null
            }
        } else null

        // A null band produces the name "notification_band_null", which getIdentifier fails to
        // find and returns 0 for.
        val band = cell.source.band?.name?.lowercase(Locale.ROOT)

        // Looks up a drawable by name at runtime; getIdentifier returns 0 when none exists, hence
        // the "> 0" check.
        val iconAlternative = context.resources.getIdentifier("notification_band_$band", "drawable", context.packageName)
        return if (aggregatedCache != null) {
            aggregatedCache
        } else if (iconAlternative > 0) {
            iconAlternative
        } else {
            val bandName = cell.source.band?.name
            // The band name "1800/1900" cannot form a resource name, so it is matched directly
            // before falling back to the technology icon.
            if (bandName == "1800/1900") {
                R.drawable.notification_band_dcs
            } else {
                getTechnologyIcon(cell)
            }
        }
    }

}
