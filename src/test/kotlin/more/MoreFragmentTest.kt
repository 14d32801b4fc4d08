package more

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ads.AdController
import app.belterix.Processor
import app.main.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.lorrolin.netmonster.R
import host.Device
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import repo.SubscriptionRepository
import shell.HostActivity
import subscription.SubscriptionDialogFragment
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * More in the bottom bar opens the drawer with the premium state and the app's other screens;
 * ads are gated by the subscription and the serving network.
 */
@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun openMore(): Pair<HostActivity, MainFragment> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val main = MainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_more
        ShadowLooper.idleMainLooper()
        return activity to main
    }

    private fun HostActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun moreOpensTheDrawerAndBuyShowsThePaywall() {
        val (activity, main) = openMore()

        assertTrue(main.requireBinding().drawerLayout.isDrawerOpen(main.requireBinding().moreContainer))
        assertEquals("You have no subscription", activity.text(R.id.premium_state))
        assertEquals("Get Premium", activity.text(R.id.premium_button))

        activity.findViewById<View>(R.id.premium_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(main.childFragmentManager.fragments.any { it is SubscriptionDialogFragment })

        activity.findViewById<View>(R.id.nav_drive)!!.performClick()
        assertEquals(
            "cz.lorrolin.kotlin.presentation.drive.DriveActivity",
            shadowOf(activity).nextStartedActivity.component!!.className,
        )
    }

    @Test
    fun subscriberSeesTheEndOfThePeriodAndManage() {
        val until = OffsetDateTime.of(2031, 5, 4, 10, 0, 0, 0, ZoneOffset.UTC)
        GlobalContext.get().get<SubscriptionRepository>().setSubscribedForTest(true, until)
        val (activity, _) = openMore()

        assertTrue(activity.text(R.id.premium_state), activity.text(R.id.premium_state).contains("2031"))
        assertEquals("Manage", activity.text(R.id.premium_button))
    }

    @Test
    fun adsOnlyForUnpaidUsersOutsideMcc230() = runBlocking {
        val koin = GlobalContext.get()
        val ads = koin.get<AdController>()
        val processor = koin.get<Processor>()
        ads.allowAds()
        fun scan(mcc: String) {
            Device.apply(JSONObject("""{"sims": [{"subId": 1, "slot": 0, "mcc": "$mcc", "mnc": "01", "cells": [
                {"type": "lte", "registered": true, "tac": 15400, "ci": 26436354, "pci": 101, "earfcn": 1849, "rsrp": -95}]}]}"""))
            runBlocking { processor.refreshData() }
        }
        // allowedFlow starts with false, so wait a while for the state to say yes
        suspend fun shown() = withTimeoutOrNull(1_000) { ads.showAdsFlow.first { it } } ?: false

        scan("262")
        assertTrue(shown())

        koin.get<SubscriptionRepository>().setSubscribedForTest(true)
        assertFalse(shown())

        koin.get<SubscriptionRepository>().setSubscribedForTest(false)
        scan("230")
        assertFalse(shown())
    }
}
