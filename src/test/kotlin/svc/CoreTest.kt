/*
 * Runs the scanning service Core under Robolectric against phones described in JSON and checks its
 * notifications as one-line texts. run() applies the phone through Device, starts the service, and
 * polls with await() in real time until a condition on the lines holds. core is kept so tearDown()
 * can destroy it; a test that destroys it itself sets it to null so it is not destroyed twice.
 */
package svc

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import cz.lorrolin.kotlin.core.Core
import cz.lorrolin.netmonster.R
import host.Device
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The scanning service: it scans the phone's cells and keeps the ongoing notification with the
 * current cell (or why there is none), alarms new cells, and its Exit action ends it all.
 */
@RunWith(RobolectricTestRunner::class)
class CoreTest {

    private val app = RuntimeEnvironment.getApplication()
    private var core: ServiceController<Core>? = null

    @After
    fun tearDown() {
        core?.destroy()
        stopKoin()
    }

    /**
     * Two SIMs with one registered cell each: LTE on sub 1 and GSM on sub 2.
     */
    private val twoSims = """{"sims": [
        {"subId": 1, "slot": 0, "mcc": "230", "mnc": "01", "cells": [
          {"type": "lte", "registered": true, "tac": 15400, "ci": 26436354, "pci": 101, "earfcn": 1849, "rsrp": -95, "rsrq": -10}]},
        {"subId": 2, "slot": 1, "mcc": "230", "mnc": "03", "cells": [
          {"type": "gsm", "registered": true, "lac": 3401, "cid": 4321, "arfcn": 60, "bsic": 12, "rssi": -85}]}]}"""

    /**
     * E.g. title "230 01", text "26436354 | 15400 | 1849 | -95 dBm" and one Exit action give "230
     * 01 | 26436354 | 15400 | 1849 | -95 dBm [Exit]".
     */
    private fun Notification.line() = "${extras.getCharSequence(Notification.EXTRA_TITLE)} | ${extras.getCharSequence(Notification.EXTRA_TEXT)}" +
        (actions ?: emptyArray()).joinToString("") { " [${it.title}]" }

    private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Starts the service on the phone [device] and waits (the scan runs in real time) until [ready] holds. */
    private fun run(device: String, ready: (List<String>) -> Boolean): List<String> {
        Device.apply(JSONObject(device))
        // Start flags 0 and start id 1, as a first startService() would deliver.
        core = Robolectric.buildService(Core::class.java).create().startCommand(0, 1)
        return await(ready)
    }

    private fun await(ready: (List<String>) -> Boolean): List<String> {
        // Polls every 50 ms for up to 15 s, idling the main looper so work posted by the scan
        // runs; on timeout it returns what is posted, so assertions show it.
        val deadline = System.currentTimeMillis() + 15_000
        while (!ready(posted().map { it.line() }) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return posted().map { it.line() }
    }

    @Test
    fun eachSimsCellIsShownNewCellsAlarmAndExitEndsTheService() {
        val shown = run(twoSims) { it.contains("2 new cells | Tap to open the log") && it.size >= 4 }

        // For the LTE cell the text holds ci, tac, earfcn and rsrp.
        assertTrue(shown.toString(), "230 01 | 26436354 | 15400 | 1849 | -95 dBm [Exit]" in shown)
        // For the GSM cell the text holds cid, lac, arfcn and rssi.
        assertTrue(shown.toString(), "230 03 | 4321 | 3401 | 60 | -85 dBm [Exit]" in shown)
        assertTrue(shown.toString(), "2 new cells | Tap to open the log" in shown)

        // A plain restart (the main screen starts the service again) keeps the cells' Exit action
        core!!.startCommand(0, 2)
        val restarted = posted().map { it.line() }
        assertTrue(restarted.toString(), "230 01 | 26436354 | 15400 | 1849 | -95 dBm [Exit]" in restarted)

        // Exit: the service is stopped and nothing of the app stays in the notifications
        posted().first { it.actions != null }.actions.first { it.title == "Exit" }.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow records the service's stop request; the controller still has to destroy it.
        assertEquals(Core::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        core!!.destroy().also { core = null }
        assertEquals(emptyList<String>(), posted().map { it.line() })
    }

    @Test
    fun withoutCellsTheNotificationSaysWhyAndLinksTheLocationSettings() {
        val location = app.getString(R.string.monitor_no_cell_location)
        // With location off, Device gives each SIM's TelephonyManager no cells, so the service has
        // none to show.
        val shown = run(JSONObject(twoSims).put("location", JSONObject().put("enabled", false)).toString()) { lines -> lines.any { location in it } }
        assertEquals(shown.toString(), listOf("No signal | $location [Exit] [Settings]"), shown)

        val airplane = app.getString(R.string.monitor_no_cell_airplane)
        // The phone changes while the service keeps running; the next scans see airplane mode on.
        Device.apply(JSONObject(twoSims).put("airplane", true))
        val later = await { lines -> lines.any { airplane in it } }
        // Unlike the location case, no Settings action is expected here.
        assertTrue(later.toString(), "No signal | $airplane [Exit]" in later)
    }
}
