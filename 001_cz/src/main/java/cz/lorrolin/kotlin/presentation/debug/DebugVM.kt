/*
 * Turns each emission of processor.dataFlow into a text snapshot of the device's telephony state
 * and exposes it as LiveData. The mapping runs on the IO dispatcher and fills a Model with one
 * string per section. Per-subscription sections come from debugLog, which writes one block per
 * subscription and hands each block the object that ntm(sub) returns for that subscription id.
 * ntmCache is kept across emissions, so CellReader.forSubscription runs at most once per
 * subscription id for the life of the view model.
 */
package cz.lorrolin.kotlin.presentation.debug

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import cz.lorrolin.kotlin.core.Processor
import cz.lorrolin.netmonster.core.telephony.a
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import resources.AppResources
import subscription.Subscription
import telephony.reader.CellReader

class DebugVM(
    processor: Processor,
    private val context: Context,
    private val ntmSubscription: AppResources,
    private val ntm: cz.lorrolin.netmonster.core.a
) : ViewModel() {

    /**
     * Maps subscription id to [a]
     */
    private val ntmCache = mutableMapOf<Int, a>()

    /**
     * This is the default TelephonyManager, not one tied to a subscription, so newCells and
     * newNetwork are not split per SIM.
     */
    private val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * Lint's permission check is suppressed for calls such as allCellInfo and
     * getActiveSubscriptionInfo, so the needed permissions must be granted before the LiveData is
     * observed.
     */
    @SuppressLint("MissingPermission")
    val state: LiveData<Model> = processor.dataFlow
        .map { data ->
            val subs = ntmSubscription.subscriptions

            val device = buildString {
                append("Android version: ${Build.VERSION.RELEASE}$NEWLINE")
                append("API level: ${Build.VERSION.SDK_INT}$NEWLINE")
                // The manufacturer is removed from the model name so it is not printed twice. For
                // example, manufacturer "Google" and model "Google Pixel" give "Google  Pixel
                // (device)". The replace is case-sensitive.
                append(
                    "Model: ${Build.MANUFACTURER} ${
                        Build.MODEL.replace(
                            Build.MANUFACTURER,
                            ""
                        )
                    } (${Build.DEVICE})"
                )
            }

            val networkType = subs.debugLog {
                append("TM = ${it.b()}")
                append(NEWLINE)
                append("NM = ${ntm.d(it.h())}")
            }

            val serviceState = subs.debugLog {
                val state = it.a()
                append(state)

                // If state is null, append writes "null" and the operator line is skipped.
                if (state != null) {
                    append(NEWLINE)
                    append("${state.operatorNumeric} | ${state.operatorAlphaShort} | ${state.operatorAlphaLong}")
                }
            }

            Model(
                device = device,
                networkType = networkType,
                signal = subs.debugLog { append(it.f()) },
                oldCell = subs.debugLog { append(it.e().getOrNull(0).toString()) },
                oldNetwork = subs.debugLog {
                    append("NET: ${it.i()}")
                    append(NEWLINE)
                    append("SIM: ${it.j()}")
                },
                newCells = tm.allCellInfo?.joinToString(DOUBLE_NEWLINE).orEmpty(),
                newNetwork = tm.networkOperatorName,
                newPhysicalChannel = subs.debugLog {
                    // The SubscriptionManager is looked up again for every subscription block.
                    val subscriptionManager =
                        context.getSystemService(SubscriptionManager::class.java) as SubscriptionManager

                    val subscriptionInfo = subscriptionManager.getActiveSubscriptionInfo(it.h())
                    // A subscription id with no active subscription gives null here and is
                    // reported as "N/A".
                    if (subscriptionInfo != null) {
                        append("Slot: ${subscriptionInfo.simSlotIndex} | ${subscriptionInfo.mcc} ${subscriptionInfo.mnc} | ${subscriptionInfo.carrierName}")
                    } else {
                        append("N/A")
                    }
                },
                serviceState = serviceState,
                ntmMainCells = data.toString(),
                ntmNeighbouringCells = subs.debugLog { append(ntm.a(it.h())) },
                report = buildString {
                    // The device section has no header. Because appendSection always writes
                    // DOUBLE_NEWLINE first, the report starts with a blank separator.
                    appendSection(device)
                    appendSection(networkType, "NETWORK TYPE")
                    appendSection(serviceState, "SERVICE STATE")
                }
            )
        }
        .flowOn(Dispatchers.IO)
        .asLiveData()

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

    companion object {

        // CRLF is used as the line separator in every section.
        const val NEWLINE = "\r\n"
        const val DOUBLE_NEWLINE = "$NEWLINE$NEWLINE"

    }

    private fun StringBuilder.appendSection(section: String, header: String? = null) {
        append(DOUBLE_NEWLINE)
        header?.let {
            append(it)
            append(NEWLINE)
        }
        append(section)
    }

    /**
     * Each block starts with a "[SUB-id]" header line, and blocks are joined by a blank line. For
     * example, ids 1 and 2 give "[SUB-1]\r\n…\r\n\r\n[SUB-2]\r\n…". An empty list gives an empty
     * string.
     */
    private fun List<Subscription>.debugLog(exec: StringBuilder.(a) -> Unit) = joinToString(DOUBLE_NEWLINE) {
        val sub = it.subscriptionId
        buildString {
            append("[SUB-$sub]$NEWLINE")
            exec.invoke(this, ntm(sub))
        }
    }

    /**
     * Returns [a] for SIM with id equal to [sub]
     * or cached result.
     */
    private fun ntm(sub: Int): a {
        // On a miss, the reader is created and stored, so later emissions reuse the same instance
        // for this id.
        var sup = ntmCache[sub]

        if (sup == null) {
            sup = CellReader.forSubscription(context, sub)

            ntmCache[sub] = sup
        }

        return sup
    }

}
