package chart

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.fragment.main.ChartFragment
import cz.lorrolin.netmonster.service.Core
import host.Device
import lib.core.common.ChartDataProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import shell.HostActivity

/**
 * The older chart page: a note until the older scan service (service.Core) has read the cells, then
 * one chart for each value that the SIM's serving cell reports, with its current value and the cell's
 * technology and band.
 */
@RunWith(RobolectricTestRunner::class)
class ChartFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private var core: ServiceController<Core>? = null

    @After
    fun tearDown() {
        core?.destroy()
        ChartDataProvider.stop()
        stopKoin()
    }

    private fun RecyclerView.rows() = (0 until childCount).map { i ->
        val row = getChildAt(i)
        listOf(R.id.type, R.id.value, R.id.network).joinToString(" | ") { row.requireViewById<TextView>(it).text }
    }

    @Test
    fun eachValueOfTheServingCellGetsAChartOnceTheServiceHasScanned() {
        Device.apply(JSONObject("""{"sims": [{"subId": 1, "slot": 0, "mcc": "230", "mnc": "01", "dataNetworkType": "LTE", "cells": [
            {"type": "lte", "registered": true, "tac": 15400, "ci": 26436354, "pci": 101, "earfcn": 1849, "rssi": -65, "rsrp": -95, "rsrq": -10, "ta": 3}]}]}"""))
        core = Robolectric.buildService(Core::class.java).create()
        // The page binds the service as the app does (App.withMessenger)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setClassName(app, Core::class.java.name), ComponentName(app, Core::class.java), core!!.get().onBind(null))

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ChartFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.no_data_text).visibility)

        core!!.startCommand(0, 1)
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        val deadline = System.currentTimeMillis() + 15_000
        while (list.adapter!!.itemCount < 4 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.no_data_text).visibility)
        // RSSI, RSRP, RSRQ and TA: the values this cell reports (the screen shows the first three)
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(listOf("RSSI | -65 dBm | LTE 1800", "RSRP | -95 dBm | LTE 1800", "RSRQ | -10 dB | LTE 1800"), list.rows())
    }
}
