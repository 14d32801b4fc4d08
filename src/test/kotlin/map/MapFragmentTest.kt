package map

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.map.MapFragment
import cell.CellPositions
import cell.Position
import cell.PositionSource
import cell.SavedCell
import cell.db.CaughtCellDao
import com.google.android.gms.maps.SupportMapFragment
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/**
 * The map job: logged cells near the user's position stand as pins (title, position) on the map,
 * and the technology filter drops the pins of the other technologies.
 */
@RunWith(RobolectricTestRunner::class)
class MapFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun mapPinsLoggedCellsAndFiltersByTechnology() {
        val dao = get<CaughtCellDao>(CaughtCellDao::class.java)
        dao.insert(cell(Technology.LTE, 26_436_354L, 50.0870, 14.4210))
        dao.insert(cell(Technology.UMTS, 1_234_567L, 50.0755, 14.4378))
        dao.insert(cell(Technology.UMTS, 7_654_321L, 49.1951, 16.6068)) // far off the map's area
        val gps = Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.08; longitude = 14.43; time = System.currentTimeMillis() }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, gps)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.NetMonster3)
        val fragment = MapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        assertEquals(
            setOf("LTE @ 50.087, 14.421", "UMTS @ 50.0755, 14.4378"),
            markers(fragment)
        )

        fragment.onTechnologiesSelected(listOf(Technology.LTE))
        settle()
        assertEquals(setOf("LTE @ 50.087, 14.421"), markers(fragment))
    }

    private fun markers(fragment: MapFragment): Set<String> {
        val map = fragment.childFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment
        val titles = HashSet<String>()
        map.getMapAsync { googleMap ->
            googleMap.markers.forEach { titles.add("${it.title} @ ${it.position.latitude}, ${it.position.longitude}") }
        }
        return titles
    }

    private fun cell(technology: Technology, cid: Long, latitude: Double, longitude: Double) = SavedCell(
        null, 230, if (technology == Technology.LTE) 1 else 3, technology, cid, 3401, 101, null, null, null, null, null, false,
        System.currentTimeMillis(), null, null, false,
        CellPositions(Position(PositionSource.LOCAL, null, latitude, longitude, 10), null),
    )

    private fun settle(seconds: Int = 2) = repeat(seconds * 10) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
