/*
 * Drives the debug screen end to end from MainActivity. Device.apply describes a two-SIM device,
 * every permission the manifest requests is granted, and navigation reaches settings by route. The
 * report text and the report file are both produced off the main thread. The test therefore polls
 * with real sleeps plus one second of looper time per round, up to fifteen seconds for each. For
 * sending, it follows the chooser to the wrapped e-mail intent and reads the attached content URI
 * back through the resolver.
 */
package debug

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.presentation.lifecycle.DebugFragment
import cz.lorrolin.kotlin.presentation.main.MainActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Five taps on the settings' debug card open the debug screen: it lists both SIMs with their cells,
 * and its send button starts the e-mail intent with the report file attached.
 */
@RunWith(RobolectricTestRunner::class)
class DebugFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsBothSimsAndSendsTheReportFile() {
        Device.apply(JSONObject("""{"sims": [
            {"subId": 1, "slot": 0, "mcc": "230", "mnc": "01", "carrierName": "T-Mobile CZ", "cells": [
              {"type": "lte", "registered": true, "tac": 15400, "ci": 26436354, "pci": 101, "earfcn": 1849, "rsrp": -95}]},
            {"subId": 2, "slot": 1, "mcc": "230", "mnc": "03", "carrierName": "Vodafone CZ", "cells": [
              {"type": "gsm", "registered": true, "lac": 3401, "cid": 4321, "arfcn": 60, "bsic": 12, "rssi": -85}]}]}"""))
        val app = RuntimeEnvironment.getApplication()
        // Grants everything the manifest requests, so the launch does not stop on the permission
        // screen.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.get().navController.navigate("settings")
        idle()
        // Five taps in a row, with no idling between them. The card is looked up again before each
        // tap.
        repeat(5) { controller.get().findViewById<View>(R.id.debug_layout)!!.performClick() }
        idle()

        // The cast fails if any other screen is the current destination.
        val debug = current() as DebugFragment
        // The report is built off the main thread
        val deadline = System.currentTimeMillis() + 15_000
        // Stops as soon as the device field has text or the deadline passes. On a timeout, the
        // asserts below fail and show the field contents.
        while (debug.requireView().findViewById<TextView>(R.id.debug_device)!!.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
        val sim = debug.requireView().findViewById<TextView>(R.id.debug_networkPcc)!!.text.toString()
        // The SIM lines show MNCs unpadded: "01" from the device description appears as 1.
        assertTrue(sim, "[SUB-1]" in sim && "Slot: 0 | 230 1 | T-Mobile CZ" in sim)
        assertTrue(sim, "[SUB-2]" in sim && "Slot: 1 | 230 3 | Vodafone CZ" in sim)
        val cells = debug.requireView().findViewById<TextView>(R.id.debug_networkCell)!!.text.toString()
        assertTrue(cells, "26436354" in cells && "4321" in cells)

        debug.requireView().findViewById<View>(R.id.send)!!.performClick()
        // The report file is written off the main thread before the chooser starts
        var chooser: Intent? = null
        val sent = System.currentTimeMillis() + 15_000
        while (chooser == null && System.currentTimeMillis() < sent) {
            Thread.sleep(50)
            idle()
            // nextStartedActivity removes the intent it returns, so each poll only sees activities
            // started since the previous one.
            chooser = shadowOf(controller.get()).nextStartedActivity
        }
        // Throws NullPointerException when no chooser started before the deadline.
        chooser!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("message/rfc822", mail.type)
        val report = mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://app.example.fileprovider/report/report.txt", report.toString())
        val text = app.contentResolver.openInputStream(report)!!.bufferedReader().readText()
        // Lines end in CRLF, with the SIM heading directly before the first subscription.
        assertTrue(text, "SIM\r\n[SUB-1]" in text && "[SUB-2]" in text)
    }

    private fun current(): Fragment =
        controller.get().supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * One second of looper time per call, so posted work and frames from the paused Choreographer
     * get to run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
