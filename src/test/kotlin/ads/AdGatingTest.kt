package ads

import android.os.Looper
import android.view.View
import cz.lorrolin.kotlin.core.Core
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.R
import host.Device
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import repo.SubscriptionRepository
import java.time.Duration

/**
 * The monitor shows a native ad once the launcher has asked for consent, gated by AdController:
 * none for subscribers and none while a serving cell is in MCC 230.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class AdGatingTest {

    private var host: ActivityController<MainActivity>? = null
    private var scan: ServiceController<Core>? = null

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        scan?.destroy()
        stopKoin()
    }

    private fun phone(mcc: String) = """{"sims": [{"subId": 1, "slot": 0, "mcc": "$mcc", "mnc": "01", "cells": [
        {"type": "lte", "registered": true, "tac": 2100, "ci": 5123456, "pci": 44, "earfcn": 1850, "rsrp": -90, "rsrq": -9}]}]}"""

    /** Starts the app on [device] from its launcher and returns the monitor's ad slot once the cell shows and consent was asked. */
    private fun adSlot(device: String): View {
        Device.apply(JSONObject(device))
        scan = Robolectric.buildService(Core::class.java).create().startCommand(0, 1)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { host = it }.get()
        val deadline = System.currentTimeMillis() + 15_000
        while (activity.findViewById<View>(R.id.technology)?.isShown != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // Consent is asked three seconds after ads became allowed
        runUntil(Duration.ofSeconds(4))
        return activity.findViewById(R.id.ad_view)!!
    }

    /** Lets the main looper's clock run until [done] holds, [limit] at most, leaving the scan's threads room to post. */
    private fun runUntil(limit: Duration, done: () -> Boolean = { false }) {
        repeat((limit.toMillis() / 100).toInt()) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun abroadTheMonitorShowsAnAdUntilTheUserSubscribes() {
        val slot = adSlot(phone("231"))
        runUntil(Duration.ofSeconds(20)) { slot.isShown }
        assertTrue(slot.isShown)

        GlobalContext.get().get<SubscriptionRepository>().setSubscribedForTest(true)
        runUntil(Duration.ofSeconds(20)) { !slot.isShown }
        assertFalse(slot.isShown)
    }

    @Test
    fun onACzechCellNoAdShows() {
        val slot = adSlot(phone("230"))
        runUntil(Duration.ofSeconds(2))
        assertFalse(slot.isShown)
    }
}
