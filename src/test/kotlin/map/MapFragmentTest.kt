/*
 * Drives the Map tab inside the running app under Robolectric. Cells are written to the
 * caught-cell store, the app opens on the Map tab, and then a test taps markers or views and
 * checks the card texts, the map's markers and the activities it starts. openMap handles the
 * setup: it grants the requested permissions, sets a GPS fix, pauses the choreographer, switches
 * the bottom bar and walks down the fragment managers to reach the MapFragment. settle then moves
 * the main looper in 100 ms steps with real sleeps between them. Two tests build the pin renderer
 * and the pin drawable directly, with no screen.
 */
package map

import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.manta.CellDao
import app.map.MapFragment
import app.model.Network2
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.StaticCluster
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import map.model.Pin
import marker.PinClusterRenderer
import marker.PinDrawableGenerator
import cell.CellPositions
import cell.Position
import cell.PositionSource
import cell.SavedCell
import cell.db.CaughtCellDao
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.db.MantaE
import cz.lorrolin.kotlin.presentation.edit.EditActivity
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import app.geo.destinationPoint
import app.db.MeasurementEntity
import geo.Gps
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import repo.SubscriptionRepository
import java.time.Duration

/**
 * The Map tab of the running app: logged cells stand as clustered pins, a tapped pin opens its card
 * (its cells, edit, list), the technology filter drops the other pins until cleared, the position panel shows the
 * user's fix, and the Manta estimate of a tapped LTE pin is drawn for a subscriber only.
 */
@RunWith(RobolectricTestRunner::class)
class MapFragmentTest {

    /**
     * Stops the global Koin context after each test, so the next test's application does not find
     * the one left by this test.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Lazy, so the DAO is looked up inside a test from the Koin context of that test's
     * application, not when the test class is built.
     */
    private val caught by lazy { get<CaughtCellDao>(CaughtCellDao::class.java) }

    @Test
    fun mapClustersPinsAndTheirCardListsOrEditsTheCells() {
        // The two LTE cells are about 0.0002° apart, a few tens of metres. The map is expected to
        // draw them as one cluster.
        caught.insert(cell(Technology.LTE, 26_436_354L, 50.0870, 14.4210))
        caught.insert(cell(Technology.LTE, 26_436_355L, 50.0872, 14.4212)) // 25 m off: one cluster
        // The returned saved cell is kept because its id is checked against the edit screen's
        // intent.
        val umts = caught.insert(cell(Technology.UMTS, 1_234_567L, 50.0755, 14.4378))
        caught.insert(cell(Technology.UMTS, 7_654_321L, 49.1951, 16.6068)) // far off the map's area
        val map = openMap()

        // Two markers are expected: the clustered LTE pair and the UMTS pin. The distant UMTS cell
        // is not among them.
        assertEquals(2, markers(map).size)
        // The marker nearest latitude 50.0755 is the UMTS pin, so its card opens.
        tap(map, 50.0755)
        assertEquals(View.VISIBLE, map.requireView().findViewById<View>(R.id.card_layout)!!.visibility)
        map.requireView().findViewById<View>(R.id.more)!!.performClick()
        val edit = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(EditActivity::class.java.name, edit.component!!.className)
        // Extras are compared as strings because a Bundle has no value equality. The expected
        // intent is the one EditActivity builds for the tapped cell's id.
        assertEquals(EditActivity.createIntent(map.requireContext(), umts.id!!).extras.toString(), edit.extras.toString())

        // Tapping the LTE cluster lists both of its cell ids in the card subtitle, after the
        // "101:" prefix and in ascending order.
        tap(map, 50.087)
        assertEquals("101:26436354,26436355", text(map, R.id.subtitle))

        // With only UMTS selected, the LTE cluster drops off the map and the single UMTS pin at
        // 50.0755 remains.
        map.onTechnologiesSelected(listOf(Technology.UMTS))
        settle()
        assertEquals(listOf(50.0755), markers(map).map { it.position.latitude })
        // Clearing the filter brings the LTE cluster back and hides the clear button again.
        map.requireView().findViewById<View>(R.id.clear_filter)!!.performClick()
        settle()
        assertEquals(2, markers(map).size)
        assertEquals(View.GONE, map.requireView().findViewById<View>(R.id.clear_filter)!!.visibility)

        // The position panel shows the GPS fix set in openMap (50.08, 14.43) with six decimals and
        // degree signs.
        assertEquals("50.080000° 14.430000°", text(map, R.id.location))
    }

    @Test
    fun pinCardNamesGsmCellsBySiteAndSector() {
        // Two GSM cells about 14 m apart, which are expected to form one pin.
        caught.insert(cell(Technology.GSM, 12_341L, 50.0800, 14.4300))
        caught.insert(cell(Technology.GSM, 12_342L, 50.0801, 14.4301))
        val map = openMap()
        tap(map, 50.08)
        // Each cid is split into its last digit and the digits before it. For example, 12341
        // becomes 1234 and 1, and 12342 becomes 1234 and 2, which gives "1234:1,2".
        assertEquals("1234:1,2", text(map, R.id.subtitle))
    }

    @Test
    fun mantaEstimateOfATappedPinIsDrawnForASubscriberOnly() {
        caught.insert(cell(Technology.LTE, 26_000_101L, 50.0800, 14.4300))
        val manta = get<CellDao>(CellDao::class.java)
        // The estimate's input rows are written to completion before the map opens.
        runBlocking {
            // Six fixes 400 m from the user's position, at bearings 0, 60, … 300. Each row also
            // stores its coordinates multiplied by 1000 and truncated.
            for (bearing in 0 until 360 step 60) {
                val fix = Gps(50.08, 14.43).destinationPoint(400.0, bearing.toDouble())
                val id = manta.insertCellRow(
                    MantaE(null, 101_562L, 230, 1, fix.latitude, fix.longitude, (fix.latitude * 1000).toInt(), (fix.longitude * 1000).toInt(), Technology.LTE, 1_850)
                )!!
                // Each row gets one measurement, linked through the id returned by insertCellRow.
                manta.insertCells(MeasurementEntity(id, 5, 3, 10))
            }
        }
        val map = openMap()
        tap(map, 50.08)
        settle()
        // Without a subscription, tapping the pin adds nothing: the pin stays the only marker.
        assertEquals(1, markers(map).size)

        // After subscribing, the same tap draws the estimate as extra markers next to the pin.
        get<SubscriptionRepository>(SubscriptionRepository::class.java).setSubscribedForTest(true)
        tap(map, 50.08)
        settle()
        assertTrue(markers(map).size > 1)
    }

    /** The app with its permissions and a GPS fix, on the Map tab. */
    private fun openMap(): MapFragment {
        val app = RuntimeEnvironment.getApplication()
        // Grants every permission the manifest requests, so the app opens without asking for any.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // The fix's time is the current time. Its coordinates are the ones the position panel and
        // the Manta rows use.
        val gps = Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.08; longitude = 14.43; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps)
        // With the choreographer paused, frame callbacks run only when settle moves the main
        // looper's clock.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The container's primary navigation fragment is the main screen. Its bottom bar is
        // switched to the Map tab.
        val main = activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment!!
        main.requireView().findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_map
        settle()
        // The MapFragment is the primary navigation fragment of the main screen's nav host, found
        // after the switch has settled.
        return main.childFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as MapFragment
    }

    private fun googleMap(fragment: Fragment): GoogleMap {
        // This works only if getMapAsync runs its callback before returning. If the callback were
        // deferred, map would still be null and !! would throw.
        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }

    /** Lone pins of one operator and technology drawn in two colours get an icon each. */
    @Test
    fun lonePinsInAnotherColourGetTheirOwnIcon() {
        val app = RuntimeEnvironment.getApplication()
        // The renderer is built with a bare GoogleMap and its own ClusterManager, with no activity
        // involved.
        val map = GoogleMap(null)
        val renderer = PinClusterRenderer(app, map, ClusterManager(app, map), PinDrawableGenerator(app))
        // getDescriptorForCluster is protected in DefaultClusterRenderer, so it is called through
        // reflection after setAccessible.
        val icon = DefaultClusterRenderer::class.java.getDeclaredMethod("getDescriptorForCluster", Cluster::class.java).apply { isAccessible = true }
        // Builds a cluster holding one pin, with the same operator (230, 1), technology and cell
        // each time. Only the colour changes.
        val lone = { color: Int ->
            StaticCluster<Pin>(LatLng(50.08, 14.43)).apply {
                add(Pin(Gps(50.08, 14.43), Network2(230, 1), listOf(cell(Technology.LTE, 26_436_354L, 50.08, 14.43)), emptyList(), color))
            }
        }

        // The literals are converted with toInt because 0xFF… values exceed Int.MAX_VALUE and
        // would be Long. The two colours must produce different descriptor objects.
        assertNotSame(icon.invoke(renderer, lone(0xFFE60000.toInt())), icon.invoke(renderer, lone(0xFF0000E6.toInt())))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun activePinWearsItsCrownOverThePin() {
        // Native graphics mode is what makes the bitmap hold real drawn pixels. true asks for the
        // active pin.
        val icon = PinDrawableGenerator(RuntimeEnvironment.getApplication()).createTechnologyPin(true, Color.BLUE, Technology.LTE)
        // Below the label, inside both the pin and the crown's band: the crown's amber shows
        val pixel = icon.getPixel(icon.width / 2, icon.height * 72 / 100)
        // Amber here means strong red and little blue, which tells it apart from the blue pin
        // body. The pixel's hex value is the failure message.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 0xC0 && Color.blue(pixel) < 0x40)
    }

    /**
     * A copy of the markers currently drawn on the fragment's GoogleMap.
     */
    private fun markers(fragment: Fragment) = googleMap(fragment).markers.toList()

    /** The user's tap on the pin nearest to that latitude. */
    private fun tap(fragment: Fragment, latitude: Double) {
        val map = googleMap(fragment)
        // minBy throws if the map has no markers, so a tap needs at least one drawn pin.
        map.tap(map.markers.minBy { Math.abs(it.position.latitude - latitude) })
        settle()
    }

    private fun text(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * A new, unsaved cell caught now, with a local position at the given coordinates. The number
     * after 230 is 1 for LTE and 3 for other technologies.
     */
    private fun cell(technology: Technology, cid: Long, latitude: Double, longitude: Double) = SavedCell(
        null, 230, if (technology == Technology.LTE) 1 else 3, technology, cid, 3401, 101, null, null, null, null, null, false,
        System.currentTimeMillis(), null, null, false,
        CellPositions(Position(PositionSource.LOCAL, null, latitude, longitude, 10), null),
    )

    /**
     * The default of 2 s gives 20 rounds. Each round sleeps 100 ms in real time, so work on other
     * threads can post back, and then runs main-looper tasks due within the next 100 ms.
     */
    private fun settle(seconds: Int = 2) = repeat(seconds * 10) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
