/*
 * Opens the drive screen the way a user reaches it and checks what it shows for a phone state
 * passed to Device.apply. The test starts MainActivity and runs the Core service from the intent
 * the main screen started. It opens the drive entry from the More tab and builds DriveActivity
 * from the activity intent that click started. It then polls the visible texts while Core reads
 * the given device state. Applying a state with airplane mode on mid-test changes what the open
 * screen shows. A second test calls the NR bar-level function directly.
 */
package drive

import android.content.Intent
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewpager2.widget.ViewPager2
import app.theme.ThemeMode
import app.ui.settings.AppPreferences
import cell3.LEVEL_3
import cell3.LEVEL_UNKNOWN
import cell3.scannerBarLevel
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.lorrolin.kotlin.core.Core
import cz.lorrolin.kotlin.presentation.drive.DriveActivity
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.CellIdentityParts
import cz.lorrolin.netmonster.model.Technology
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * "Drive mode" in the More drawer opens the full-screen pager: one page per SIM with its serving
 * cell, the SIM switch turns to the other SIM's page, and airplane mode replaces the pages with
 * its error.
 */
@RunWith(RobolectricTestRunner::class)
class DriveActivityTest {

    /**
     * Kept so tearDown can destroy the Core service started in the test; it stays null when no
     * test starts one.
     */
    private var scan: ServiceController<Core>? = null

    @After
    fun tearDown() {
        scan?.destroy()
        stopKoin()
    }

    @Test
    fun showsEachSimsServingCellAndTheAirplaneError() {
        Device.apply(device(airplane = false))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The main screen starts the scanning service; Robolectric runs it when asked
        val core = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == Core::class.java.name }
        scan = Robolectric.buildService(Core::class.java, core).create().startCommand(0, 1)
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_more
        idle()
        main.findViewById<View>(R.id.nav_drive)!!.performClick()
        // A sticky broadcast stays available to receivers registered later, so the drive screen
        // built next can still read level 57, shown as 57%.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57))
        val drive = Robolectric.buildActivity(DriveActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // 103267:2 is SIM 1's LTE ci split as eNB:cell, since 26436354 = 103267 × 256 + 2.
        waitFor { drive.texts().contains("103267:2") }
        assertTrue(drive.texts().toString(), drive.texts().containsAll(listOf("TAC", "15400", "-95\u2009dBm")))
        assertTrue(drive.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertTrue(drive.texts().toString(), "57%" in drive.texts() && "Dark" in drive.texts())

        drive.findViewById<View>(R.id.layout_sim)!!.performClick()
        idle()
        // Page 1 is the SIM in slot 1, whose GSM cell has cid 4321, BSIC 12 and RSSI -85.
        assertEquals(1, drive.findViewById<ViewPager2>(R.id.pager)!!.currentItem)
        waitFor { drive.texts().contains("4321") }
        assertTrue(drive.texts().toString(), drive.texts().containsAll(listOf("BSIC", "12", "-85\u2009dBm")))

        Device.apply(device(airplane = true))
        waitFor { "Airplane mode is on" in drive.texts() }
        assertTrue(drive.texts().toString(), "Airplane mode is on" in drive.texts() && !drive.findViewById<View>(R.id.pager)!!.isShown)

        // The theme switch goes on from the stored drive theme (dark) to the next one
        drive.findViewById<View>(R.id.layout_theme)!!.performClick()
        assertEquals(ThemeMode.SYSTEM, AppPreferences.getDriveTheme())
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, drive.delegate.localNightMode)
    }

    /** The signal icon's level: NR averages the SS-RSRP, SS-RSRQ and SS-SINR levels. */
    @Test
    fun nrLevelAveragesItsThreeSignals() {
        assertEquals(LEVEL_3, CellIdentityParts(ssRsrp = -70, ssRsrq = -7, ssSnr = 20).scannerBarLevel(Technology.NR))
        // With no NR values set, the level is LEVEL_UNKNOWN rather than a low bar.
        assertEquals(LEVEL_UNKNOWN, CellIdentityParts().scannerBarLevel(Technology.NR))
    }

    /**
     * Both SIMs are registered: slot 0 on LTE with rsrp -95, and slot 1 on GSM with rssi -85; only
     * the airplane flag differs between calls.
     */
    private fun device(airplane: Boolean) = JSONObject("""{"airplane": $airplane, "sims": [
        {"subId": 1, "slot": 0, "mcc": "230", "mnc": "01", "carrierName": "T-Mobile CZ", "networkOperator": "23001", "cells": [
          {"type": "lte", "registered": true, "tac": 15400, "ci": 26436354, "pci": 101, "earfcn": 1849, "rsrp": -95}]},
        {"subId": 2, "slot": 1, "mcc": "230", "mnc": "03", "carrierName": "Vodafone CZ", "networkOperator": "23003", "cells": [
          {"type": "gsm", "registered": true, "lac": 3401, "cid": 4321, "arfcn": 60, "bsic": 12, "rssi": -85}]}]}""")

    private fun DriveActivity.texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // A hidden view drops its whole subtree, so the list holds only text a user could see.
            if (!v.isShown) return
            if (v is TextView) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return out
    }

    /** The scanning service reads the phone every 2 s off the main thread. */
    private fun waitFor(condition: () -> Boolean) {
        // Returns quietly after 15 s; the assertion after each call then reports the failure
        // together with the texts it found.
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
    }

    /**
     * Advances the main looper's clock by one second and runs the tasks that come due in that
     * time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
