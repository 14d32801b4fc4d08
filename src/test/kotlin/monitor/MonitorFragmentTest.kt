package monitor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cz.lorrolin.kotlin.core.Core
import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupActivity
import cz.lorrolin.netmonster.R
import host.Device
import operators.OperatorLists
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import kotlinx.coroutines.runBlocking
import repo.OperatorsRepository
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import shell.HostActivity

/**
 * The Monitor tab reads each SIM's cells from the phone through the scan and shows them as cards:
 * one serving cell per SIM with its neighbours, a warning when nothing can be seen, and the offer
 * of the cell database for the operator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class MonitorFragmentTest {

    private var host: ActivityController<HostActivity>? = null
    private var scan: ServiceController<Core>? = null

    @After
    fun tearDown() {
        // Ends the screen and the scan before the next test's app starts
        host?.pause()?.stop()?.destroy()
        scan?.destroy()
        OperatorLists.remember(emptyList())
        stopKoin()
    }

    private val twoSims = """{"sims": [
        {"subId": 1, "slot": 0, "mcc": "230", "mnc": "01", "cells": [
          {"type": "lte", "registered": true, "tac": 15400, "ci": 26436354, "pci": 101, "earfcn": 1849, "rsrp": -95, "rsrq": -10},
          {"type": "lte", "mcc": "230", "mnc": "01", "pci": 317, "earfcn": 6200, "rsrp": -109, "rsrq": -15}]},
        {"subId": 2, "slot": 1, "mcc": "230", "mnc": "03", "cells": [
          {"type": "gsm", "registered": true, "lac": 3401, "cid": 4321, "arfcn": 60, "bsic": 12, "rssi": -85}]}]}"""

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts the Monitor tab on the phone [device] and waits until [ready] holds for its texts. */
    private fun monitor(device: String, ready: (List<String>) -> Boolean): Pair<HostActivity, List<String>> {
        Device.apply(JSONObject(device))
        scan = Robolectric.buildService(Core::class.java).create().startCommand(0, 1) // the app's scanning service
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { host = it }.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MonitorFragment()).commitNow()
        return activity to await(activity, ready)
    }

    private fun await(activity: HostActivity, ready: (List<String>) -> Boolean): List<String> {
        val root = activity.findViewById<View>(android.R.id.content)!!
        val deadline = System.currentTimeMillis() + 15_000
        var shown = texts(root)
        while (!ready(shown) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(root)
        }
        return shown
    }

    @Test
    fun eachSimShowsItsOwnServingCellThenTheNeighboursAndFollowsTheRadio() {
        val (activity, shown) = monitor(twoSims) { it.any { text -> text.contains("-109") } }

        // One card per SIM: the LTE cell once, the GSM cell once
        assertEquals(listOf("230 01", "230 03"), shown.filter { it.startsWith("230 0") })
        assertTrue(shown.toString(), shown.containsAll(listOf("4G 1800", "2G 900", "26436354", "4321")))
        assertTrue(shown.toString(), shown.any { it.startsWith("-95") } && shown.any { it.startsWith("-85") })
        // The LTE neighbour of the first SIM follows the serving cells
        val neighbour = shown.indexOfFirst { it.contains("-109 / -15") }
        assertTrue(shown.toString(), neighbour > shown.indexOf("4321"))

        // The signal changes: the next scan shows it
        Device.apply(JSONObject(twoSims.replace("\"rsrp\": -95", "\"rsrp\": -80")))
        val later = await(activity) { it.any { text -> text.startsWith("-80") } }
        assertTrue(later.toString(), later.any { it.startsWith("-80") } && later.none { it.startsWith("-95") })
    }

    @Test
    fun airplaneModeShowsItsWarningInsteadOfCells() {
        val warning = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.monitor_no_cell_airplane)
        val (_, shown) = monitor(JSONObject(twoSims).put("airplane", true).toString()) { warning in it }

        assertTrue(shown.toString(), warning in shown)
        assertTrue(shown.toString(), shown.none { it.startsWith("230 0") })
    }

    @Test
    fun databaseOfferOfTheServingOperatorOpensTheDownloadSetup() {
        // The operator list the main screen loads at start: the server can't be reached, so the bundled one
        System.setProperty("api.url", "http://127.0.0.1:9/api/v3/")
        runBlocking { GlobalContext.get().get<OperatorsRepository>().update() }
        System.clearProperty("api.url")
        val download = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.monitor_download)
        val (activity, shown) = monitor(twoSims) { download in it }
        assertTrue(shown.toString(), download in shown)

        activity.findViewById<View>(R.id.download)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DownloadSetupActivity::class.java.name, started.component?.className)
        val offered = started.getSerializableExtra("suggestions") as Array<*>
        assertEquals(listOf("23001", "23003"), offered.map { (it as app.model.Plmn).toPlmn("") })
    }
}
