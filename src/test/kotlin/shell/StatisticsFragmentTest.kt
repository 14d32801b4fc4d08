/*
 * Drives the statistics tab under Robolectric against a phone described in JSON. startTab() hosts
 * the fragment in a HostActivity and must run first. scan() then hands the phone to Device, forces
 * one refresh through the Processor from the global Koin context, and polls StatisticsCache until
 * subscription 1's RSRP history has the wanted length. texts() reads the grid once an expected
 * text shows up, and tearDown() stops Koin so the next test starts with fresh objects.
 */
package shell

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.belterix.Processor
import app.signal.SignalIndicator
import cz.lorrolin.netmonster.R
import host.Device
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import statistics.ChartDialog
import statistics.StatisticsCache
import statistics.StatisticsFragment

/**
 * The statistics tab: empty before any cell is seen, then the signal history of the SIM's serving cell;
 * a tap on a chart opens it in detail.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {

    @After
    fun tearDown() {
        // Clears the global Koin context, so the next test's activity does not find this test's
        // Processor and StatisticsCache.
        stopKoin()
    }

    private fun startTab(): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, StatisticsFragment())
            .commitNow()
        // commitNow() adds the fragment synchronously; idling runs what it posted to the main
        // thread while starting, so the views hold its first state.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** The phone with one LTE SIM (sub 1) whose serving cell has [rsrp], or no cell. */
    private fun phone(rsrp: Int?) = JSONObject(
        """{"sims": [{"subId": 1, "slot": 0, "mcc": "230", "mnc": "01", "dataNetworkType": "LTE", "cells": [""" +
            (rsrp?.let { """{"type": "lte", "registered": true, "tac": 15400, "ci": 26436354, "pci": 101, "earfcn": 1849, "rsrp": $it, "rsrq": -10, "ta": 3}""" } ?: "") +
            "]}]}"
    )

    /** One scan of [phone], waiting until the statistics hold [count] values of the SIM. */
    private fun scan(phone: JSONObject, count: Int) {
        // Each call replaces the whole phone, so the second scan sees only the new rsrp value.
        Device.apply(phone)
        // runBlocking waits only for refreshData() to return; the statistics can follow later on
        // another thread, hence the poll below.
        runBlocking { GlobalContext.get().get<Processor>().refreshData() }
        val cache = GlobalContext.get().get<StatisticsCache>()
        val deadline = System.currentTimeMillis() + 5000
        // With no entry for sub 1 the chain yields null, which never equals count, so the loop
        // keeps waiting; e.g. count 2 waits until the RSRP list holds both -95 and -88.
        while (cache.statisticsFlow.value[1]?.indicators?.first { it.type == SignalIndicator.SignalType.RSRP }?.values?.size != count) {
            // Gives up with an IllegalStateException after 5 s of real time.
            check(System.currentTimeMillis() < deadline) { "statistics never reached $count values" }
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Texts of the grid once [shown] is among them (the list follows the statistics on another thread). */
    private fun HostActivity.texts(shown: String): List<String> {
        val recycler = findViewById<RecyclerView>(R.id.recycler)!!
        val deadline = System.currentTimeMillis() + 5000
        while (true) {
            ShadowLooper.idleMainLooper()
            // Only laid-out rows are children of a RecyclerView, so a fixed 1080x8000 px size
            // makes a short grid bind every item before the texts are read.
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 1080, 8000)
            val texts = (0 until recycler.childCount).flatMap { i ->
                val item = recycler.getChildAt(i)
                // Per item the texts come in the order operator name, title, value, and missing
                // views are dropped; the test's indexOf("RSRP") + 1 relies on the value following
                // its title.
                listOf(R.id.operator_name, R.id.title, R.id.value).mapNotNull { item.findViewById<TextView>(it)?.text?.toString() }
            }
            // After the deadline the texts are returned without the wanted one, so the caller's
            // assertion shows what was on screen.
            if (shown in texts || System.currentTimeMillis() > deadline) return texts
            Thread.sleep(20)
        }
    }

    @Test
    fun showsEmptyStateWithoutCells() {
        val activity = startTab()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_data)!!.visibility)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycler)!!.adapter!!.itemCount)
    }

    @Test
    fun chartsFollowTheSignalOfEachScan() {
        val activity = startTab()
        // A single RSRP value leaves the empty state visible.
        scan(phone(-95), 1)
        // One value is no chart yet
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_data)!!.visibility)

        scan(phone(-88), 2)
        val texts = activity.texts("-88 dBm")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_data)!!.visibility)
        // The first item's operator text is the SIM's mcc and mnc joined by a space.
        assertEquals("230 01", texts.first())
        assertEquals("-88 dBm", texts[texts.indexOf("RSRP") + 1])
        assertEquals("-10 dB", texts[texts.indexOf("RSRQ") + 1])

        // A tap on a chart opens it in detail with its description
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)!!
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text == "RSRP" }.performClick()
        ShadowLooper.idleMainLooper()
        // The chart dialog lives in the fragment's child fragment manager; single() fails if none
        // or more than one was opened.
        val dialog = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .filterIsInstance<ChartDialog>().single()
        assertEquals("-88 dBm", dialog.requireView().findViewById<TextView>(R.id.value)!!.text.toString())
        assertEquals(activity.getString(R.string.signal_hint_rsrp), dialog.requireView().findViewById<TextView>(R.id.hint_text)!!.text.toString())
    }
}
