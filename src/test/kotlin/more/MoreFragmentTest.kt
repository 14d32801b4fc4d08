/*
 * Checks the More tab, using MainFragment placed in a bare HostActivity: the drawer opens, the
 * premium state shows, the paywall dialog appears, and drawer entries start other activities. The
 * subscription state lives in SubscriptionRepository from Koin, so tests that need a subscriber
 * set it before openMore. The last test shows the pass dialog on its own and follows it to the
 * same paywall.
 */
package more

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.main.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.lorrolin.kotlin.presentation.view.SubscriptionView
import cz.lorrolin.netmonster.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import repo.SubscriptionRepository
import shell.HostActivity
import subscription.PassDialogFragment
import subscription.SubscriptionDialogFragment
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * More in the bottom bar opens the drawer with the premium state and the app's other screens; the
 * Manta pass offer leads to the same paywall.
 */
@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {

    /**
     * Koin is stopped after each test, so each test's application starts without the previous
     * context.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun openMore(): Pair<HostActivity, MainFragment> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val main = MainFragment()
        // commitNow attaches the fragment at once, so its views exist before the bottom bar is
        // looked up.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_more
        // Runs the work posted by the tab switch, such as opening the drawer, before any checks.
        ShadowLooper.idleMainLooper()
        return activity to main
    }

    private fun HostActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun moreOpensTheDrawerAndBuyShowsThePaywall() {
        val (activity, main) = openMore()

        // The drawer is open on the panel that holds the More content.
        assertTrue(main.requireBinding().drawerLayout.isDrawerOpen(main.requireBinding().moreContainer))
        assertEquals("You have no subscription", activity.text(R.id.premium_state))
        assertEquals("Get Premium", activity.text(R.id.premium_button))

        activity.findViewById<View>(R.id.premium_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The paywall is a child of MainFragment, not of the activity.
        assertTrue(main.childFragmentManager.fragments.any { it is SubscriptionDialogFragment })

        // The drive entry starts DriveActivity. It is checked by class name only.
        activity.findViewById<View>(R.id.nav_drive)!!.performClick()
        assertEquals(
            "cz.lorrolin.kotlin.presentation.drive.DriveActivity",
            shadowOf(activity).nextStartedActivity.component!!.className,
        )
    }

    @Test
    fun paywallShowsTheBillingProductsAndAFailedPurchaseLeavesTheAppUnpaid() {
        val (activity, main) = openMore()
        activity.findViewById<View>(R.id.premium_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // single throws unless exactly one paywall dialog is shown.
        val paywall = main.childFragmentManager.fragments.single { it is SubscriptionDialogFragment }.requireView()
        // Each option reads as "title price", taken from the SubscriptionView children of the
        // options container.
        fun options() = paywall.findViewById<ViewGroup>(R.id.options)!!.children.filterIsInstance<SubscriptionView>()
            .map { it.binding.title.text.toString() + " " + it.binding.price.text }.toList()
        // Polls up to 100 times, 20 ms apart, while the first option's text is still blank.
        // first() throws if there are no option views yet.
        repeat(100) { if (options().first().isBlank()) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        // stubs/adapty/paywalls.json: the paywall "premium"
        assertEquals(listOf("1 month €2.49", "12 months €19.99"), options())
        // Confirming ends in a failed purchase. The repository stays unsubscribed, and the
        // drawer's text does not change.
        paywall.findViewById<View>(R.id.ok)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(GlobalContext.get().get<SubscriptionRepository>().isSubscribed.value)
        assertEquals("You have no subscription", activity.text(R.id.premium_state))
    }

    @Test
    fun subscriberSeesTheEndOfThePeriodAndManage() {
        val until = OffsetDateTime.of(2031, 5, 4, 10, 0, 0, 0, ZoneOffset.UTC)
        // The period end is set before the screen opens, so the drawer shows it from the start.
        GlobalContext.get().get<SubscriptionRepository>().setSubscribedForTest(true, until)
        val (activity, _) = openMore()

        // The state text must contain the year of the period end, and the button changes to
        // Manage.
        assertTrue(activity.text(R.id.premium_state), activity.text(R.id.premium_state).contains("2031"))
        assertEquals("Manage", activity.text(R.id.premium_button))
    }

    @Test
    fun phoneInfoShowsWhereThePhoneHasItAndAGuardedMenuStaysHidden() {
        val phone = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registers a launchable activity with the package manager. guard, when given, is the
        // permission the activity requires.
        fun install(pkg: String, cls: String, guard: String?) = phone.addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).setClassName(pkg, cls),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = cls; permission = guard } },
        )
        install("com.android.phone", "com.android.phone.settings.RadioInfo", null)
        // Requires a permission the test app does not hold, so its drawer entry must stay hidden.
        install("com.samsung.hiddennetworksetting", "com.samsung.hiddennetworksetting.MainActivity", "com.samsung.permission.HIDDEN_NETWORK")
        val (activity, _) = openMore()

        assertFalse(activity.findViewById<View>(R.id.nav_samsung)!!.isShown)
        // The phone-info entry resolves to the unguarded activity registered above and starts it.
        activity.findViewById<View>(R.id.nav_phone_info)!!.performClick()
        assertEquals("com.android.phone.settings.RadioInfo", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun passOfferCountsThePassesLeftAndLeadsToThePaywall() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The dialog is shown directly in the activity's fragment manager, without MainFragment.
        PassDialogFragment.newInstance(passes = 15, mcc = 262, mnc = 1, enb = 48225)
            .showInManager(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()

        val dialog = activity.supportFragmentManager.fragments.single { it is PassDialogFragment }
        assertEquals(
            "Watch an ad to locate this cell once. Passes left: 15",
            dialog.requireView().findViewById<TextView>(R.id.description)!!.text.toString(),
        )
        dialog.requireView().findViewById<View>(R.id.buy_subscription)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The paywall opens as a dialog in the activity's fragment manager.
        assertTrue(activity.supportFragmentManager.fragments.any { it is SubscriptionDialogFragment })
    }
}
