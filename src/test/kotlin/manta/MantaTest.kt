package manta

import android.os.Looper
import androidx.lifecycle.Observer
import app.db.MantaE
import app.db.MeasurementEntity
import app.edit.MantaUiState
import app.geo.destinationPoint
import app.geo.distanceBetween
import app.manta.CellDao
import app.ui.settings.AppPreferences
import cell.CellPositions
import cell.SavedCell
import cell.db.CaughtCellDao
import cz.lorrolin.kotlin.presentation.edit.EditActivity
import cz.lorrolin.kotlin.presentation.edit.EditViewModel

import cz.lorrolin.netmonster.model.Technology
import geo.Gps
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repo.SubscriptionRepository

/**
 * Manta through the app's own Koin graph: timing advance rings measured on a drive around a site
 * locate the site, in the caught cells and, for a subscriber, in the location editor.
 */
@RunWith(RobolectricTestRunner::class)
class MantaTest {

    @After
    fun tearDown() = stopKoin()

    private val koin get() = GlobalContext.get()
    private val site = Gps(50.08, 14.43)
    private val caught by lazy { koin.get<CaughtCellDao>() }

    /** A logged LTE cell of eNB 101 562 and the drive around its site: TA 5 (78 m steps) at 400 m on six bearings. */
    private fun driveAroundTheSite(): Long = runBlocking {
        val cell = caught.insert(
            SavedCell(
                null, 230, 3, Technology.LTE, 26_000_101L, 31_000, 215, 1_850L,
                null, null, null, null, false, 1_700_000_000_000L, null, null, false,
                CellPositions(null, null)
            )
        )
        val manta = koin.get<CellDao>()
        for (bearing in 0 until 360 step 60) {
            val fix = site.destinationPoint(400.0, bearing.toDouble())
            val id = manta.insertCellRow(
                MantaE(null, 101_562L, 230, 3, fix.latitude, fix.longitude, (fix.latitude * 1000).toInt(), (fix.longitude * 1000).toInt(), Technology.LTE, 1_850)
            )!!
            manta.insertCells(MeasurementEntity(id, 5, 3, 10))
        }
        cell.id!!
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun estimateIsWrittenToTheCaughtCellsNearTheSite() {
        val id = driveAroundTheSite()

        koin.get<MantaProcessor>().submit(MantaProcessor.Request(230, 3, 101_562L))
        idleUntil { caught.getById(id)?.positions?.geolocated?.latitude != null }

        val estimate = caught.getById(id)!!.positions.geolocated!!
        val distance = site.distanceBetween(Gps(estimate.latitude!!, estimate.longitude!!))
        assertTrue("estimate $estimate is $distance m from the site", distance < 250)
        assertTrue(estimate.text!!.endsWith(" m)"))
    }

    @Test
    fun editorDrawsTheEstimateOnlyForASubscriber() {
        val id = driveAroundTheSite()
        AppPreferences.setEditManta(true)
        val states = mutableListOf<MantaUiState>()
        val record = Observer<MantaUiState> { states += it }

        koin.get<EditViewModel> { parametersOf(id) }.pendingState.observeForever(record)
        idleUntil { states.any { it.response != null } }
        assertNull(states.firstNotNullOfOrNull { it.response })

        koin.get<SubscriptionRepository>().setSubscribedForTest(true)
        val editor = Robolectric.buildActivity(EditActivity::class.java, EditActivity.createIntent(RuntimeEnvironment.getApplication(), id))
            .setup()
            .get()
        idleUntil { editor.map.pageView.response != null }

        val guess = editor.map.pageView.response!!.guess
        assertTrue("guess $guess", site.distanceBetween(guess.gps) < 250)
    }
}
