package svc

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import cell.provider.ImportedCellContract
import cz.lorrolin.netmonster.service.Core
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
 * The older scan service (service.Core), as an older screen starts it: its notification names the
 * serving cell's operator from the operator table, the cell and its place from the cell database,
 * and the stop action ends it.
 */
@RunWith(RobolectricTestRunner::class)
class OlderCoreTest {

    private val app = RuntimeEnvironment.getApplication()
    private var core: ServiceController<Core>? = null

    @After
    fun tearDown() {
        core?.destroy()
        stopKoin()
    }

    private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { "${it.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${it.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)}" }

    @Test
    fun notificationShowsTheSelectedCellWithItsPlaceAndStopEndsIt() {
        Device.apply(JSONObject("""{"sims": [{"subId": 1, "slot": 0, "mcc": "230", "mnc": "01", "dataNetworkType": "LTE", "cells": [
            {"type": "lte", "registered": true, "mcc": "230", "mnc": "01", "tac": 15400, "ci": 26436354, "pci": 101, "earfcn": 1849, "rsrp": -95}]}]}"""))
        app.contentResolver.insert(ImportedCellContract.contentUri, ContentValues().apply {
            put("mcc", 230); put("mnc", 1); put("ci", 26436354); put("area", 15400); put("location", "Brno, Hlavni nadrazi")
        })

        core = Robolectric.buildService(Core::class.java, Intent(Core.ACTION_RESUME)).create().startCommand(0, 1)
        val expected = "Pink Mobile Czechia LTE\u2022LTE 1800 | Brno, Hlavni nadrazi\n26436354 | 15400 | 1849 | -95 dBm"
        val deadline = System.currentTimeMillis() + 15_000
        while (expected !in posted() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(posted().toString(), expected in posted())

        core!!.withIntent(Intent(Core.ACTION_STOP)).startCommand(0, 2)
        assertEquals(emptyList<String>(), posted())
    }
}
