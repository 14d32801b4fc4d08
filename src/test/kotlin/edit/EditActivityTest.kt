package edit

import android.content.ContentValues
import android.location.Location
import android.os.Looper
import android.widget.EditText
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

    @Test
    fun editorOpensForASavedCellWithItsLocation() {
        val context = RuntimeEnvironment.getApplication()
        val dao = CaughtCellDao(context)
        loadKoinModules(listOf(module {
            single { dao }
            single<LocationSource> { noLocation }
        }))
        val saved = dao.insert(
            SavedCell(
                null, 230, 3, Technology.LTE, 26_000_101L, 31_000, 215, 1_850L,
                null, null, null, null, false, 1_700_000_000_000L, null, null, false,
                CellPositions(null, null)
            )
        )
        dao.updateBatch(mapOf(saved.id!! to ContentValues().apply {
            put("latitude", 50.0755)
            put("longitude", 14.4378)
            put("location", "Prague")
            put("accuracy", 150)
        }))

        val activity = Robolectric.buildActivity(EditActivity::class.java, EditActivity.createIntent(context, saved.id!!))
            .setup()
            .get()
        val lat = activity.requireViewById<EditText>(R.id.lat)
        for (i in 0 until 100) {
            if (lat.text.isNotEmpty()) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("50.0755", lat.text.toString())
        assertEquals("14.4378", activity.requireViewById<EditText>(R.id.lon).text.toString())
        assertEquals("Prague", activity.requireViewById<EditText>(R.id.location).text.toString())
        assertEquals("150", activity.requireViewById<EditText>(R.id.accuracy).text.toString())
    }
}
