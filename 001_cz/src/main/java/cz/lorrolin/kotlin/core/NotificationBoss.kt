package cz.lorrolin.kotlin.core

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import cz.lorrolin.kotlin.core.notification.FinishAppReceiver
import cz.lorrolin.kotlin.model.CellGroup
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.kotlin.util.getAirplaneOrWirelessSettingsIntent
import cz.lorrolin.kotlin.util.isAirplaneModeOn
import cz.lorrolin.kotlin.util.isNetworkLocationDisabled
import cz.lorrolin.kotlin.util.setStyleSafely
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.CellType
import cz.lorrolin.netmonster.model.DisplayMode
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.AppPreferences
import cz.lorrolin.netmonster.utils.PendingIntentUtils
import cz.lorrolin.netmonster.utils.getNotificationIcon
import network.NetworkTechnology
import core.notification.CellToNotification
import notification.describeWithNeighbour
import notification.getOperatorName
import nsa.NsaState
import java.text.DecimalFormat
import java.util.Locale

class NotificationBoss(
    private val context: Context,
    private val operators: OperatorsRepository,
) {

    private val decimalFormat = DecimalFormat("#.#").apply {
        maximumFractionDigits = 1
    }
    /**
     * The manager may be null, so every notify and cancel call becomes a no-op rather than
     * failing.
     */
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager?

    private val finishAppIntent: PendingIntent = PendingIntent.getBroadcast(
        context, 1002,
        Intent(context, FinishAppReceiver::class.java),
        PendingIntentUtils.flags()
    )

    companion object {
        const val NO_SIGNAL_ID = 1223
        private const val GROUP_ID = NO_SIGNAL_ID + 1

        // STATUS_ID equals NO_SIGNAL_ID, so the no-signal notification and the first cell's
        // notification replace each other in the same slot.
        private const val STATUS_ID = NO_SIGNAL_ID

        // The IDs work out to 1222 and 1221 for the extra cells and 1224 for the group, all next
        // to NO_SIGNAL_ID.
        private const val CELL_ID_SECOND = NO_SIGNAL_ID - 1
        private const val CELL_ID_THIRD = NO_SIGNAL_ID - 2
        private val CELL_NOTIFICATION_IDS = arrayOf(STATUS_ID, CELL_ID_SECOND, CELL_ID_THIRD)

        private const val GROUP_KEY = "NetMonsterGroup"
    }


    /**
     * Creates [PendingIntent] within [context] to launch airplane mode or wireless settings,
     * `null` if there's no such intent
     */
    private fun createPermissionPendingIntent(): PendingIntent? {
        val intent = context.getAirplaneOrWirelessSettingsIntent() ?: return null
        return PendingIntent.getActivity(
            context, 1003, intent,
            PendingIntentUtils.flags()
        )
    }

    /**
     * Resolves band icon for [cell].
     *
     * @param differentiateBands If `true` then icon reflects number of bands of [cell].
     */
    @DrawableRes
    private fun getBandIcon(cell: LiveCell, differentiateBands: Boolean): Int {
        val bands = if (differentiateBands) {
            // Whichever list is longer sets the count. A count of 0 or above 5 gives null and
            // falls through to the name-based icon.
            val bandsCount = maxOf(cell.pairedBandwidths.size, cell.names.size)
            when (bandsCount) {
                1 -> R.drawable.notification_band_lte_15mnz_1
                2 -> R.drawable.notification_band_lte_15mnz_2
                3 -> R.drawable.notification_band_lte_15mnz_3
                4 -> R.drawable.notification_band_lte_15mnz_4
                5 -> R.drawable.notification_band_lte_15mnz_5
                else -> null
            }
        } else null

        val bandName = cell.sourceInfo?.name?.lowercase(Locale.ROOT)
        // getIdentifier returns 0 when no drawable of that name exists. For example, a name "B3"
        // is looked up as "notification_band_b3".
        val bandId = context.resources.getIdentifier(
            "notification_band_$bandName",
            "drawable",
            context.packageName
        )

        return when {
            bands != null -> bands
            bandId > 0 -> bandId
            // This name contains a slash and cannot match a resource name, so it is mapped by
            // hand.
            cell.sourceInfo?.name == "1800/1900" -> R.drawable.notification_band_lte_1800mhz // special icon
            else -> getSignalIcon(cell)
        }
    }

    private val Boolean.channelId: String
        get() = if (this) {
            "Core-Foreground"
        } else {
            "Core-Background"
        }

    private fun getColor(@ColorRes colorResId: Int) = ContextCompat.getColor(context, colorResId)

    /**
     * Creates [PendingIntent] to location source settings
     */
    private fun createLocationSettingsIntent(): PendingIntent = PendingIntent.getActivity(
        context, 1003, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        },
        PendingIntentUtils.flags()
    )

    /**
     * Icon of network technology of passed [LiveCell]
     */
    @DrawableRes
    private fun getSignalIcon(cell: LiveCell): Int {
        val network = cell.location2
        return when {
            network is NetworkTechnology.Cdma -> R.drawable.notification_signal_cdma
            network is NetworkTechnology.TdScdma -> R.drawable.notification_signal_tdscdma
            network is NetworkTechnology.GSM -> R.drawable.notification_signal_2g
            // Any other technology value on WCDMA falls to the 3G+ icon below.
            network is NetworkTechnology.WCDMA && network.technology == 3 -> R.drawable.notification_signal_3g
            network is NetworkTechnology.WCDMA -> R.drawable.notification_signal_3g_plus
            // Any LTE technology other than 13 shows the 4G+ icon.
            network is NetworkTechnology.LTE && network.technology != 13 -> R.drawable.notification_signal_4g_plus
            network is NetworkTechnology.LTE -> R.drawable.notification_signal_4g
            // Order matters here. A connected NSA shows 5G, otherwise non-empty names show 4G+,
            // and the last NSA branch catches the rest.
            network is NetworkTechnology.Nr.Nsa && network.nsaState.connection == NsaState.Connection.Connected -> R.drawable.notification_signal_5g
            network is NetworkTechnology.Nr.Nsa && cell.names.isNotEmpty() -> R.drawable.notification_signal_4g_plus
            network is NetworkTechnology.Nr.Nsa -> R.drawable.notification_signal_4g
            network is NetworkTechnology.Nr.Sa -> R.drawable.notification_signal_5g_sa
            else -> R.drawable.notification_signal_plain
        }
    }


    /**
     * Creates base notification builder without content
     *
     * @param cleanNotification Whether notification should be clean (minimal priority, no actions)
     * @see getPriority
     */
    private fun createNotificationBuilder(cleanNotification: Boolean): NotificationCompat.Builder =
        createBaseNotificationBuilder().apply {
            // Callers pass isForegroundService here, so foreground use gets the "Core-Foreground"
            // channel, minimum priority and no exit action.
            setChannelId(cleanNotification.channelId)
            setPriority(getPriority(cleanNotification))


            // The exit action also depends on the user preference.
            if (!cleanNotification && AppPreferences.isNotificationActions) {
                addAction(
                    R.drawable.ic_close_24,
                    context.getString(R.string.notification_action_exit),
                    finishAppIntent
                )
            }
        }

    /**
     * Creates a notification builder with minimal parameters set up
     */
    private fun createBaseNotificationBuilder(): NotificationCompat.Builder =
        NotificationCompat.Builder(context, "Core-Foreground")
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.notification_initializing))
            .setContentIntent(createMainActivityIntent())
            .setColor(getColor(R.color.colorPrimary))
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setShowWhen(false)
            .setSmallIcon(R.drawable.notification_signal_plain)
            .setPriority(AppPreferences.notificationPriority)
            .setGroup(GROUP_KEY)
            .setGroupSummary(false)

            // Status bar notification properties
            .setOngoing(true) // Prevents user from swiping the notification away
            .setAutoCancel(false) // Keeps the notification after the user taps it

    private fun getPriority(cleanNotification: Boolean) = if (cleanNotification) {
        NotificationCompat.PRIORITY_MIN
    } else {
        AppPreferences.notificationPriority
    }

    private fun createMainActivityIntent(): PendingIntent = PendingIntent.getActivity(
        context, 1001, Intent(context, MainActivity::class.java).apply {
            // Brings existing instance of main activity to front
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        },
        PendingIntentUtils.flags()
    )

    @DrawableRes
    private fun getNetworkIcon(cell: LiveCell) = when (getNotificationIcon()) {
        DisplayMode.PLAIN -> R.drawable.notification_signal_plain
        // BAND ignores the band count. BAND_WITH_AGGREGATION uses it before the band name.
        DisplayMode.BAND -> getBandIcon(cell, differentiateBands = false)
        DisplayMode.BAND_WITH_AGGREGATION -> getBandIcon(cell, differentiateBands = true)
        DisplayMode.NETWORK_TYPE -> getSignalIcon(cell)
    }

    private fun getStringResource(@StringRes stringId: Int) = context.getString(stringId)

    /**
     * Builds notification according to [isGroup], [cleanNotification] and [cell] descriptor.
     * Afterwards issues the notification under [notificationId].
     *
     * @param isGroup Use true if notification has group counterpart {@link GROUP_ID}.
     *
     * @return Baked notification
     */
    private fun buildCellNotification(
        cleanNotification: Boolean,
        isGroup: Boolean,
        cell: LiveCell,
        notificationId: Int,
        neighbourCell: LiveCell? = null, // 5G NSA equivalent
    ): Notification {
        val title = cell.getOperatorName(context, operators)
        val summary = cell
            .describeWithNeighbour(context, neighbourCell)
        // A blank description falls back to the initializing text, so the notification never shows
        // empty content.
        val mainDescription = CellToNotification.toNotificationText(cell, context, operators)
            .ifBlank { context.getString(R.string.notification_initializing) }
        val icon = getNetworkIcon(cell)
        // When grouped, the summary moves to the sub text. A single notification puts it in the
        // title and uses the sub text for the signal value instead.
        val finalTitle = if (isGroup) title else "$title $summary"
        val subText = if (isGroup) {
            summary
        } else {
            // The value is formatted with "#.#", so -97.46 becomes "-97.5 <unit>" and -97.0
            // becomes "-97". When primaryInteger is null there is no sub text.
            cell.primaryInteger?.let {
                "${decimalFormat.format(cell.primaryValue)} ${getStringResource(R.string.signal_unit)}"
            }
        }
        val bigTextStyle = NotificationCompat.BigTextStyle()
            .setBigContentTitle(finalTitle)
            .bigText(mainDescription)


        return createNotificationBuilder(cleanNotification)
            .setContentTitle(finalTitle)
            .setContentText(mainDescription.split('\n')[0])
            .setSmallIcon(icon)
            .setSubText(subText)
            .setStyleSafely(bigTextStyle)
            .build()
            .also { notificationManager?.notify(notificationId, it) }
    }

    private fun showGroupNotification(isGroup: Boolean, cells: List<LiveCell>, mainCell: LiveCell) {
        val title = getStringResource(R.string.app_name)
        val text = getStringResource(R.string.notification_group_decorative)
        val summaryText = cells.joinToString(separator = getStringResource(R.string.line_break)) {
            it.describeWithNeighbour(context, full = true)
        }
        val icon = getNetworkIcon(mainCell)

        // The isGroup flag is forwarded as cleanNotification, so it picks the channel, priority
        // and actions, not the grouping.
        val builder = createNotificationBuilder(isGroup)
            .setContentTitle(title)
            .setContentText(text)
            .apply {
                // With one cell the joined description would repeat the cell notification, so it
                // is left out.
                if (cells.size > 1) {
                    setSubText(summaryText)
                }
            }
            .setSmallIcon(icon)
            .setGroupSummary(true)

        // The summary is posted under its own GROUP_ID, separate from the cell slots.
        notificationManager?.notify(GROUP_ID, builder.build())
    }

    /**
     * Shows notification for scenarios with no cells, airplane mode enabled, ...
     *
     * @param isGroup Whether notification should be clean, see [createNotificationBuilder]
     *
     * @return Published notification
     */
    private fun showNoSignalNotification(isGroup: Boolean): Notification {
        val isAirplaneMode = context.isAirplaneModeOn()
        val isLocationLevelLow = context.isNetworkLocationDisabled()

        val title = getStringResource(R.string.cell_current_signal)
        // Airplane mode is checked before location in the summary, the icon and the action, so
        // they always agree.
        val summary = when {
            isAirplaneMode -> getStringResource(R.string.cell_message_airplane_mode)
            isLocationLevelLow -> getStringResource(R.string.notification_message_no_location)
            else -> getStringResource(R.string.cell_message_no_signal)
        }
        val icon = when {
            isAirplaneMode -> R.drawable.notification_signal_plane
            isLocationLevelLow -> R.drawable.notification_signal_none_global_location
            else -> R.drawable.notification_signal_none
        }
        val bigTextStyle = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(summary)


        return createNotificationBuilder(isGroup)
            .setContentTitle(title)
            .setContentText(summary)
            .setSmallIcon(icon)
            .setStyleSafely(bigTextStyle)
            .apply {
                // Decide what action will be added to notification
                val pendingIntent = when {
                    // This intent can be null, and then no fix action is added.
                    isAirplaneMode -> createPermissionPendingIntent()
                    isLocationLevelLow -> createLocationSettingsIntent()
                    else -> null
                }

                if (pendingIntent != null) {
                    addAction(icon, getStringResource(R.string.notification_action_fix),
                        pendingIntent)
                }
            }
            .build()
            .apply {
                // No-signal takes over the first slot and clears the other cell slots and the
                // group summary, so no stale cells stay visible.
                notificationManager?.notify(STATUS_ID, this)
                notificationManager?.cancel(CELL_ID_SECOND)
                notificationManager?.cancel(CELL_ID_THIRD)
                notificationManager?.cancel(GROUP_ID)
            }
    }

    /**
     * Creates a notification according to [cellData] passed. Can be quite simple notification
     * if [cellData] does not contain any cell or if airplane mode is on.
     */
    fun createNotification(isForegroundService: Boolean, cellData: CellGroup<LiveCell>): Notification {
        // With no cells this only builds a placeholder with the initializing text and posts
        // nothing.
        return if (cellData.mainCells.isEmpty()) {
            createNotificationBuilder(isForegroundService).build()
        } else {
            buildCellNotifications(isForegroundService, cellData)
        }
    }

    /**
     * Removes all cell-related notifications
     */
    fun cancelAll() {
        // The no-signal notification shares STATUS_ID, so it is removed here too.
        CELL_NOTIFICATION_IDS.forEach {
            notificationManager?.cancel(it)
        }
        notificationManager?.cancel(GROUP_ID)
    }


    /**
     * Creates up to three notification based on passed [CellGroup].
     * <ul>
     * <li>Each notification has its ID defined in [CELL_NOTIFICATION_IDS].</li>
     * <li>Each notification publishes status about signal for Nth cell</li>
     * <li>If <b>Airplane Mode</b> is on or there are no cells all notifications are hidden and default <b>No Signal</b> is shown.</li>
     * </ul>
     *
     * @return Notification for cell on first index. Other notifications are populated separately.
     * <b>No Signal</b> state is considered as a notification for the first cell.
     */
    fun buildCellNotifications(isForegroundService: Boolean, cellData: CellGroup<LiveCell>): Notification {
        // Airplane mode wins even when cells are still reported.
        if (cellData.mainCells.isEmpty() || context.isAirplaneModeOn()) {
            // Always display only a status message. There is no place for cells.
            return showNoSignalNotification(isForegroundService)
        }

        // Below O only the primary cell is posted, under STATUS_ID, with no group summary.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android has concept of notification groups. So we set a group notification for the top
            // and add network cells as other notifications

            if (AppPreferences.isNotificationGroup) {
                showGroupNotification(isForegroundService, cellData.mainCells, cellData.primaryCell!!)
            }

            // Grouped layout is used only with more than one cell. A single cell keeps the full
            // title even when grouping is enabled.
            val isActingAsGroup =
                cellData.mainCells.size > 1 && AppPreferences.isNotificationGroup

            // Exactly three slots are walked, so cells past the third are never shown. The first
            // slot always gets a cell because mainCells was checked non-empty above, so first()!!
            // holds.
            CELL_NOTIFICATION_IDS.mapIndexed { cellIndex, notificationId ->
                val cell = cellData.mainCells.getOrNull(cellIndex)
                cell?.let {
                    // Search for 5G NSA equivalent that should be paired with main data
                    val neighbourNR = cellData.neighbourCells.firstOrNull { neighbour ->
                        neighbour.cellCode == cell.cellCode && neighbour.connectionInfo is CellType.Secondary && neighbour.networkInfo == NetworkType.NR
                    }
                    buildCellNotification(
                        isForegroundService, isActingAsGroup, cell,
                        notificationId, neighbourNR
                    )
                } ?: run {
                    // This slot has no cell now, so any notification left from an earlier update
                    // with more cells is removed.
                    notificationManager?.cancel(notificationId)
                    null
                }
            }.first()!!
        } else {
            buildCellNotification(
                isForegroundService, false,
                cellData.primaryCell!!, notificationId = STATUS_ID
            )
        }
    }

}
