/*
 * Builds a text debug snapshot of telephony state each time processor.dataFlow emits. Each
 * emission reads the subscribed networks and runs a set of logger functions over every
 * subscription's CellInfoSource through formatCellSections. It then gathers the texts into a Model
 * with a combined report string. CellInfoSource objects are cached per subscription id, and the
 * mapping runs on Dispatchers.Default before being exposed as LiveData.
 */
package app.presentation.lifecycle

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.belterix.Processor
import environment.CellEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import monitor.NetworkMonitor
import network.model.SubscribedNetwork
import telephony2.PhonePermissionSource
import telephony.CellInfoSource

class DebugVM(
    processor: Processor,
    private val context: Context,
    private val ntmSubscription: PhonePermissionSource,
    private val ntm: NetworkMonitor
) : ViewModel() {
    companion object {
        /**
         * All sections use CRLF line endings; DOUBLE_LINE_BREAK leaves one blank line between
         * blocks.
         */
        const val LINE_BREAK = "\r\n"
        const val DOUBLE_LINE_BREAK = "\r\n\r\n"
    }

    /**
     * Filled lazily by getSubInfo and never cleared here, so each subscription id is resolved
     * through CellEnvironment once for the life of this ViewModel.
     */
    private val infoCache = mutableMapOf<Int, CellInfoSource>()
    private val telephonyManager: TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * cells only feeds the NTM main and neighbour lists; every other section comes from
     * ntmSubscription.cellInfos, read again on each emission. If that list is empty, each
     * formatted section becomes an empty string.
     */
    @SuppressLint("MissingPermission")
    val state: LiveData<Model> = processor.dataFlow.map { cells ->
        val networks = ntmSubscription.cellInfos

        // Each section holds one block per subscription. For ids 1 and 2 the result is
        // "[SUB-1]\r\n…\r\n\r\n[SUB-2]\r\n…".
        val networkType = formatCellSections(networks, TmNmLogger())
        val signal = formatCellSections(networks, FirstElementLogger)
        val newCells = formatCellSections(networks, CellsLogger())
        val newNetwork = formatCellSections(networks, NetSimLogger)
        val newPhysicalChannel = formatCellSections(networks, SimInfoLogger())
        val serviceState = formatCellSections(networks, ServiceStateLogger)
        val ntmCells = formatCellSections(networks, NtmLogger())
        // allCellInfo can be null, and orEmpty turns that into an empty string.
        val oldCell = telephonyManager.allCellInfo?.joinToString(LINE_BREAK).orEmpty()
        val oldNetwork = telephonyManager.networkOperatorName.orEmpty()

        val ntmCellsMain = cells.main.joinToString(LINE_BREAK)
        val ntmCellsNeighbouring = cells.neighbour.joinToString(LINE_BREAK)

        val device = "${Build.DEVICE}\r\n${Build.VERSION.RELEASE}"

        // The report follows its own section order. The untitled network-type block comes right
        // after the device lines and a blank line, and oldCell, oldNetwork and the NTM main and
        // neighbour lists are left out of it.
        val oldCellReport = StringBuilder()
        oldCellReport.append(device)
        oldCellReport.appendSection(networkType)
        oldCellReport.appendSection(ntmCells, "NTM")
        oldCellReport.appendSection(newNetwork, "NETWORK")
        oldCellReport.appendSection(newPhysicalChannel, "SIM")
        oldCellReport.appendSection(serviceState, "SERVICE STATE")
        oldCellReport.appendSection(signal, "SIGNAL")
        oldCellReport.appendSection(newCells, "CELLS")

        Model(
            device = device,
            networkType = networkType,
            signal = signal,
            oldCell = oldCell,
            oldNetwork = oldNetwork,
            newCells = newCells,
            newNetwork = newNetwork,
            newPhysicalChannel = newPhysicalChannel,
            serviceState = serviceState,
            ntmMainCells = ntmCellsMain,
            ntmNeighbouringCells = ntmCellsNeighbouring,
            report = oldCellReport.toString(),
        )
    }.flowOn(Dispatchers.Default).asLiveData()

    /**
     * getOrPut runs the CellEnvironment lookup only when subId has no cached entry.
     */
    private fun getSubInfo(subId: Int): CellInfoSource {
        return infoCache.getOrPut(subId) {
            CellEnvironment.telephonyFor(context, subId)
        }
    }

    // Appends a blank line, an optional title line and then the text
    private fun StringBuilder.appendSection(text: String, title: String? = null) {
        append(DOUBLE_LINE_BREAK)
        if (title != null) {
            append(title)
            append(LINE_BREAK)
        }
        append(text)
    }

    /**
     * Subscriptions keep the order of info, and their blocks are separated by a blank line.
     */
    private fun formatCellSections(info: List<SubscribedNetwork>, block: StringBuilder.(CellInfoSource) -> Unit): String =
        info.joinToString(DOUBLE_LINE_BREAK) { formatSubCell(it, block) }

    private inline fun formatSubCell(info: SubscribedNetwork, block: StringBuilder.(CellInfoSource) -> Unit): String =
        formatSubCell(info.subscriptionId, block)

    // Writes a "[SUB-id]" header followed by the block's output for that subscription
    private inline fun formatSubCell(subId: Int, block: StringBuilder.(CellInfoSource) -> Unit): String {
        val s = StringBuilder()
        s.append("[SUB-").append(subId).append("]\r\n")
        s.block(getSubInfo(subId))
        return s.toString()
    }

    /**
     * Implementing Function2<StringBuilder, CellInfoSource, Unit> lets these loggers be passed
     * where StringBuilder.(CellInfoSource) -> Unit is expected; builder is the receiver. Objects hold
     * no state, while inner classes reach ntm or context, so they are built anew on each emission.
     */
    private object NetSimLogger : Function2<StringBuilder, CellInfoSource, Unit> {
        /**
         * Writes two lines: the primary cell identity, then the cell identity.
         */
        override fun invoke(builder: StringBuilder, source: CellInfoSource) {
            builder.append("NET: ").append(source.primaryCellIdentity).append(LINE_BREAK)
                .append("SIM: ").append(source.cellIdentity)
        }
    }

    private inner class TmNmLogger : Function2<StringBuilder, CellInfoSource, Unit> {

        override fun invoke(builder: StringBuilder, source: CellInfoSource) {
            // The PLMN comes from the network monitor keyed by the source's phoneType, not from
            // the TelephonyManager.
            builder.append("TM = ").append(source.carrierInfo).append(LINE_BREAK)
                .append("NM = ").append(ntm.getPlmn(source.phoneType))
        }
    }

    private inner class NtmLogger : Function2<StringBuilder, CellInfoSource, Unit> {

        override fun invoke(builder: StringBuilder, source: CellInfoSource) {
            // Writes only the monitor's cell state for this source's phoneType, with no label.
            builder.append(ntm.getCellState(source.phoneType))
        }
    }

    private inner class SimInfoLogger : Function2<StringBuilder, CellInfoSource, Unit> {
        @SuppressLint("MissingPermission")
        override fun invoke(builder: StringBuilder, source: CellInfoSource) {
            val subscriptionInfo = (context.getSystemService(SubscriptionManager::class.java) as SubscriptionManager)
                .getActiveSubscriptionInfo(source.phoneType)
            // getActiveSubscriptionInfo returns null when nothing active matches the id, so the
            // block shows "N/A".
            if (subscriptionInfo != null) {
                val slot = subscriptionInfo.simSlotIndex
                val mcc = subscriptionInfo.mcc
                val mnc = subscriptionInfo.mnc
                val carrier = subscriptionInfo.carrierName
                builder.append("Slot: $slot | $mcc $mnc | $carrier")
            } else {
                builder.append("N/A")
            }
        }
    }

    private object ServiceStateLogger : Function2<StringBuilder, CellInfoSource, Unit> {

        override fun invoke(builder: StringBuilder, source: CellInfoSource) {
            // A null service state is appended as the text "null", and the operator line is
            // skipped.
            val serviceState = source.serviceState
            builder.append(serviceState)
            if (serviceState != null) {
                builder.append(LINE_BREAK).append("${serviceState.operatorNumeric} | ${serviceState.operatorAlphaShort} | ${serviceState.operatorAlphaLong}")
            }
        }
    }

    private class CellsLogger : Function2<StringBuilder, CellInfoSource, Unit> {

        override fun invoke(builder: StringBuilder, source: CellInfoSource) {
            // Writes the signal strength as-is, so its text comes from that object's toString.
            builder.append(source.signalStrength)
        }
    }

    private object FirstElementLogger : Function2<StringBuilder, CellInfoSource, Unit> {

        override fun invoke(builder: StringBuilder, source: CellInfoSource) {
            // getOrNull yields null for an empty list, which prints as "null" rather than
            // throwing.
            builder.append(source.cellInfo.getOrNull(0).toString())
        }
    }

    /**
     * newNetwork is typed nullable, but state always fills it with a String.
     */
    data class Model(
        val device: String,
        val networkType: String,
        val signal: String,
        val oldCell: String,
        val oldNetwork: String,
        val newCells: String,
        val newNetwork: String?,
        val newPhysicalChannel: String,
        val serviceState: String,
        val ntmMainCells: String,
        val ntmNeighbouringCells: String,
        val report: String
    )

}
