/*
 * Opens EditActivity for a cell saved through the real CaughtCellDao and checks how its position
 * fields load, validate, save and take suggestions. openEditor binds that dao and a LocationSource
 * into Koin, inserts an LTE cell and gives it a Prague position with updateBatch. It then builds
 * the activity and waits until the latitude field is filled. Tests type through type, click views
 * and read the dao back. The geocoder's answer and the location source are set by the tests, so
 * their results are fixed.
 */
package edit

import android.content.ContentValues
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cell.Position
import cell.PositionSource
import com.google.android.material.textfield.TextInputLayout

import geo.GeocoderBridge
import geo.Gps
import java.util.Locale
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import app.location.LocationSource
import cell.CellPositions
import cell.SavedCell
import cell.db.CaughtCellDao
import cz.lorrolin.kotlin.presentation.edit.EditActivity
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditActivityTest {

    @After
    fun tearDown() = stopKoin()

    /** No fix: the editor starts from the cell's stored position. */
    private val noLocation = object : LocationSource {
        override fun stop() = Unit
        override fun currentLocation(): Location? = null
        override fun locationUpdates(accuracy: LocationSource.Accuracy): Flow<Location> = emptyFlow()
        override suspend fun awaitLocation(): Location? = null
    }

    private val context by lazy { RuntimeEnvironment.getApplication() }
    private val dao by lazy { CaughtCellDao(context) }

    /** Saves an LTE cell placed in Prague and opens the editor for it, once its fields are filled. */
    private fun openEditor(location: LocationSource = noLocation): Pair<Long, EditActivity> {
        // Koin hands out these exact objects for CaughtCellDao and LocationSource, so reads
        // through the test's dao see what the screen saved.
        loadKoinModules(listOf(module {
            single { dao }
            single<LocationSource> { location }
        }))
        // The returned copy carries the generated id that the rest of the helper uses; the cell
        // starts with both positions null.
        val saved = dao.insert(
            SavedCell(
                null, 230, 3, Technology.LTE, 26_000_101L, 31_000, 215, 1_850L,
                null, null, null, null, false, 1_700_000_000_000L, null, null, false,
                CellPositions(null, null)
            )
        )
        // Writes the position columns by id; the first test expects them back as 50.0755, 14.4378,
        // Prague and 150.
        dao.updateBatch(mapOf(saved.id!! to ContentValues().apply {
            put("latitude", 50.0755)
            put("longitude", 14.4378)
            put("location", "Prague")
            put("accuracy", 150)
        }))
        val activity = Robolectric.buildActivity(EditActivity::class.java, EditActivity.createIntent(context, saved.id!!))
            .setup()
            .get()
        idleUntil { activity.requireViewById<EditText>(R.id.lat).text.isNotEmpty() }
        return saved.id!! to activity
    }

    private fun idleUntil(done: () -> Boolean) {
        // Makes at most 100 checks with a 50 ms sleep and a main-looper idle between them, about 5
        // s, and does not fail on timeout; the callers' assertions do that.
        for (i in 0 until 100) {
            if (done()) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Types [text], then lets the edit reach the view model's state, as a user's pause would. */
    private fun EditActivity.type(id: Int, text: String) {
        requireViewById<EditText>(id).setText(text)
        // Ten rounds of a 20 ms sleep, about 200 ms, each followed by running the main looper's
        // queued work.
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun editorOpensForASavedCellWithItsLocation() {
        val (_, activity) = openEditor()
        val lat = activity.requireViewById<EditText>(R.id.lat)

        assertEquals("50.0755", lat.text.toString())
        assertEquals("14.4378", activity.requireViewById<EditText>(R.id.lon).text.toString())
        assertEquals("Prague", activity.requireViewById<EditText>(R.id.location).text.toString())
        assertEquals("150", activity.requireViewById<EditText>(R.id.accuracy).text.toString())
    }

    @Test
    fun typedPlaceIsSavedToTheCell() {
        val (id, activity) = openEditor()
        activity.type(R.id.lat, "50.087")
        activity.type(R.id.lon, "14.421")
        activity.type(R.id.accuracy, "300")
        activity.type(R.id.location, "Old Town")
        activity.requireViewById<View>(R.id.save).performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // The typed strings become a LOCAL position: latitude 50.087, longitude 14.421, accuracy
        // 300 as an integer, and the location text.
        assertEquals(Position(PositionSource.LOCAL, "Old Town", 50.087, 14.421, 300), dao.getById(id)!!.positions.local)
    }

    @Test
    fun outOfRangeLatitudeIsRefused() {
        val (id, activity) = openEditor()
        activity.type(R.id.lat, "95.5")
        activity.requireViewById<View>(R.id.save).performClick()
        // Nothing finishes here, so the wait runs its full length before the checks see the
        // refused state.
        idleUntil { activity.isFinishing }

        // 95.5 lies outside -90 to 90, so the field shows the allowed range and the stored
        // latitude keeps 50.0755 exactly (delta 0.0).
        assertEquals("-90.0 – 90.0", activity.requireViewById<TextInputLayout>(R.id.lat_layout).error)
        assertFalse(activity.isFinishing)
        assertEquals(50.0755, dao.getById(id)!!.positions.local!!.latitude!!, 0.0)
    }

    @Test
    fun movedPinOffersTheGeocodedAddress() {
        val (_, activity) = openEditor()
        val address = Address(Locale.US).apply {
            setAddressLine(0, "Main Street 1")
            setAddressLine(1, "110 00 Prague")
            setAddressLine(2, "Czechia")
            postalCode = "110 00"
            countryName = "Czechia"
        }
        // The platform Geocoder is a private field of the GeocoderBridge held by Koin; reflection
        // reads it so that its shadow returns the address above.
        val platformGeocoder = GeocoderBridge::class.java.getDeclaredField("geocoder").apply { isAccessible = true }
        shadowOf(platformGeocoder.get(GlobalContext.get().get<GeocoderBridge>()) as Geocoder).setFromLocation(listOf(address))

        // Moves the map pin to 50.087, 14.421, which the test expects to bring up the suggestion.
        activity.onPageMoved(Gps(50.087, 14.421), 200)
        val suggestion = activity.requireViewById<TextView>(R.id.location_suggestion)
        idleUntil { suggestion.isShown }
        activity.requireViewById<View>(R.id.accept_suggestion).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The accepted text keeps the street and the city, but not the postal code or the country.
        assertEquals("Main Street 1, Prague", activity.requireViewById<EditText>(R.id.location).text.toString())
        assertEquals("50.087", activity.requireViewById<EditText>(R.id.lat).text.toString())
    }

    @Test
    fun longPressOnUseMyLocationSetsTheUsersPosition() {
        val here = Location("gps").apply { latitude = 50.1; longitude = 14.5 }
        // Delegation keeps noLocation's members and replaces only awaitLocation, which now returns
        // 50.1, 14.5.
        val (_, activity) = openEditor(object : LocationSource by noLocation {
            override suspend fun awaitLocation() = here
        })
        activity.requireViewById<View>(R.id.use_my_location).performLongClick()
        val lat = activity.requireViewById<EditText>(R.id.lat)
        idleUntil { lat.text.toString() == "50.1" }

        assertEquals("50.1", lat.text.toString())
        assertEquals("14.5", activity.requireViewById<EditText>(R.id.lon).text.toString())
    }
}
