/*
 * Runs Manta on the app's Koin graph against a site at 50.08, 14.43. driveAroundTheSite logs a
 * caught LTE cell and maps six points 400 m from the site, each with one timing advance
 * measurement. The tests then ask MantaProcessor or the editor for an estimate and require it to
 * lie within 250 m of the site. Other tests check when a repeated timing advance yields a new
 * request, the upgrade of a version 2 database, and the live path from the Core service through
 * the monitor to the caught cell. tearDown stops Manta before stopping Koin, because Manta is
 * fetched from Koin.
 */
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
import app.belterix.Processor
import android.view.View
import cz.lorrolin.kotlin.core.Core
import cz.lorrolin.kotlin.manta.Manta
import cz.lorrolin.netmonster.R
import host.Device
import monitor.MonitorFragment
import org.json.JSONObject
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import shell.HostActivity
import java.time.Duration
import org.junit.Assert.assertEquals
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
import android.database.sqlite.SQLiteDatabase
import app.model.Network2
import geo.UserLocation

/**
 * Manta through the app's own Koin graph: timing advance rings measured on a drive around a site
 * locate the site, in the caught cells and, for a subscriber, in the location editor.
 */
@RunWith(RobolectricTestRunner::class)
class MantaTest {

    /**
     * Set only by the live collector test, so that tearDown can close them; null otherwise.
     */
    private var host: ActivityController<HostActivity>? = null
    private var scan: ServiceController<Core>? = null

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        scan?.destroy()
        koin.get<Manta>().stop()
        stopKoin()
    }

    /**
     * A getter, so each use reads the current global context rather than one stored when the class
     * was built.
     */
    private val koin get() = GlobalContext.get()
    private val site = Gps(50.08, 14.43)
    /**
     * Resolved on first use inside a test, while the context is running.
     */
    private val caught by lazy { koin.get<CaughtCellDao>() }

    /** A logged LTE cell of eNB 101 562 and the drive around its site: TA 5 (78 m steps) at 400 m on six bearings. */
    private fun driveAroundTheSite(): Long = runBlocking {
        // The caught cell whose geolocated position the estimate is expected to fill.
        val cell = caught.insert(
            SavedCell(
                null, 230, 3, Technology.LTE, 26_000_101L, 31_000, 215, 1_850L,
                null, null, null, null, false, 1_700_000_000_000L, null, null, false,
                CellPositions(null, null)
            )
        )
        val manta = koin.get<CellDao>()
        // Bearings 0, 60 … 300 give six points on a 400 m circle around the site.
        for (bearing in 0 until 360 step 60) {
            val fix = site.destinationPoint(400.0, bearing.toDouble())
            // Buckets are the coordinates × 1000, truncated; for example, a latitude of 50.0836
            // gives 50083.
            val id = manta.insertCellRow(
                MantaE(null, 101_562L, 230, 3, fix.latitude, fix.longitude, (fix.latitude * 1000).toInt(), (fix.longitude * 1000).toInt(), Technology.LTE, 1_850)
            )!!
            // Adds one measurement row per point, each with timing advance 5.
            manta.insertCells(MeasurementEntity(id, 5, 3, 10))
        }
        cell.id!!
    }

    /**
     * Checks first, then sleeps 50 ms and idles the looper, for up to 100 rounds (about five
     * seconds). It ends quietly on timeout.
     */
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
        assertTrue("radius ${estimate.accuracy} m", estimate.accuracy!! < 1000)
    }

    @Test
    fun editorDrawsTheEstimateOnlyForASubscriber() {
        val id = driveAroundTheSite()
        // Turns on the editor's Manta option before setSubscribedForTest(true) is called.
        AppPreferences.setEditManta(true)
        val states = mutableListOf<MantaUiState>()
        val record = Observer<MantaUiState> { states += it }

        // observeForever keeps the pending state collected without a lifecycle owner and records
        // every state.
        koin.get<EditViewModel> { parametersOf(id) }.pendingState.observeForever(record)
        // This wait is expected to run its full length, since without the subscription no state
        // should carry a response.
        idleUntil { states.any { it.response != null } }
        assertNull(states.firstNotNullOfOrNull { it.response })

        koin.get<SubscriptionRepository>().setSubscribedForTest(true)
        // The editor, opened for the same cell, must now draw a guess from the six measurements.
        val editor = Robolectric.buildActivity(EditActivity::class.java, EditActivity.createIntent(RuntimeEnvironment.getApplication(), id))
            .setup()
            .get()
        idleUntil { editor.map.pageView.response != null }

        val guess = editor.map.pageView.response!!.guess
        assertTrue("guess $guess", site.distanceBetween(guess.gps) < 250)
    }

    /** A repeat of a measured timing advance asks for a new estimate only when its fix is better. */
    @Test
    fun repeatOfAMeasuredTimingAdvanceWithABetterFixAsksForANewEstimate() = runBlocking<Unit> {
        val manta = koin.get<Manta>()
        val candidate = Manta.Candidate(true, Network2(230, 3), 101_562L, 5)
        // Uses the same point each time; only the accuracy changes.
        val fix = { accuracy: Double -> UserLocation(50.0836, 14.4336, accuracy, 0L) }

        // Accuracy of 50 m on the first sighting of TA 5 gives one request.
        assertEquals(1, manta.onData(listOf(candidate), fix(50.0)).size)
        // 10 m is better than the 50 m seen before, so another request is made.
        assertEquals(1, manta.onData(listOf(candidate), fix(10.0)).size)
        // 30 m is worse than the best 10 m already seen, so no request is made.
        assertEquals(0, manta.onData(listOf(candidate), fix(30.0)).size)
    }

    /** A database of version 2, when Manta kept LTE cells only, opens at version 3 with those cells as LTE. */
    @Test
    fun cellsOfAnOlderDatabaseAreLteAfterTheUpgrade() = runBlocking<Unit> {
        // A version 2 schema written by hand, in which manta_cell has no technology column.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("manta").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `manta_cell` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `nb` INTEGER NOT NULL, `mcc` INTEGER NOT NULL, `mnc` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `lat_bucket` INTEGER NOT NULL, `lon_bucket` INTEGER NOT NULL)")
            db.execSQL("CREATE INDEX `index_manta_cell_nb_mnc_mcc` ON `manta_cell` (`nb`, `mnc`, `mcc`)")
            db.execSQL("CREATE INDEX `index_manta_cell_lat_bucket_lon_bucket` ON `manta_cell` (`lat_bucket`, `lon_bucket`)")
            db.execSQL("CREATE TABLE `manta_measurement` (`manta_id` INTEGER NOT NULL, `ta` INTEGER NOT NULL, `hits` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, PRIMARY KEY(`manta_id`), FOREIGN KEY(`manta_id`) REFERENCES `manta_cell`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX `index_manta_measurement_manta_id` ON `manta_measurement` (`manta_id`)")
            db.execSQL("CREATE TABLE `manta_pass` (`nb` INTEGER NOT NULL, `mcc` INTEGER NOT NULL, `mnc` INTEGER NOT NULL, PRIMARY KEY(`nb`, `mcc`, `mnc`))")
            db.execSQL("INSERT INTO `manta_cell` (`nb`, `mcc`, `mnc`, `lat`, `lon`, `lat_bucket`, `lon_bucket`) VALUES (101562, 230, 3, 50.08, 14.43, 80, 430)")
            // This user_version is the version the upgrade starts from.
            db.version = 2
        }

        // Opening the file through CellDao upgrades it to version 3, and the one old row must then
        // be found as LTE.
        assertEquals(1, koin.get<CellDao>().findCellsByTechnology(101_562L, 230, 3, Technology.LTE).orEmpty().size)
    }

    /** The phone: one SIM on 230 03 served by cell 26 000 101 (eNB 101 562) with timing advance 5, at [fix]. */
    private fun phone(fix: geo.GeoPoint) = JSONObject("""{"sims": [{"subId": 1, "slot": 0, "mcc": "230", "mnc": "03", "cells": [
        {"type": "lte", "registered": true, "tac": 31000, "ci": 26000101, "pci": 215, "earfcn": 1850, "rsrp": -95, "ta": 5}]}],
        "location": {"lat": ${fix.latitude}, "lon": ${fix.longitude}, "accuracy": 10}}""")

    @Test
    fun liveCollectorLocatesTheServingSiteFromTimingAdvanceOnADrive() {
        // The phone starts 400 m from the site on bearing 0, before the service is started.
        Device.apply(phone(site.destinationPoint(400.0, 0.0)))
        koin.get<SubscriptionRepository>().setSubscribedForTest(true)
        // Starts the Core service; its controller is kept so tearDown can destroy it.
        scan = Robolectric.buildService(Core::class.java).create().startCommand(0, 1)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { host = it }.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MonitorFragment()).commitNow()
        // Waits for the monitor's Manta button, which the test expects to appear after the
        // subscription above.
        idleUntil { activity.findViewById<View>(R.id.manta)?.isShown == true }
        assertTrue(activity.findViewById<View>(R.id.manta)!!.isShown)
        activity.findViewById<View>(R.id.manta)!!.performClick() // a subscriber starts Manta from the monitor
        assertTrue(koin.get<Manta>().running.value)

        // The drive: a fix 400 m from the site on six bearings, each reaching Manta's location collector
        val mapped = koin.get<CellDao>()
        // For the n-th bearing, each round advances the main looper by 11 s, delivers the device
        // location and sleeps 50 ms. The rounds continue until the mapped table holds more than n
        // rows, up to 200 rounds per bearing. For example, at bearing 120, n is 2, so three rows
        // are needed.
        for ((n, bearing) in (0 until 360 step 60).withIndex()) {
            Device.apply(phone(site.destinationPoint(400.0, bearing.toDouble())))
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
                Device.deliverLocation()
                Thread.sleep(50)
                if (runBlocking { mapped.findCellsByTechnology(101_562L, 230, 3, Technology.LTE) }.orEmpty().size > n) break
            }
        }
        // Looks up the caught cell behind the first entry of Processor's main data, read again on
        // each call.
        val caughtCell = { koin.get<Processor>().data.main.firstOrNull()?.id?.let { caught.getById(it) } }
        // True only when that cell has a geolocated position within 250 m of the site.
        val near = {
            caughtCell()?.positions?.geolocated?.let { site.distanceBetween(Gps(it.latitude!!, it.longitude!!)) < 250 } == true
        }
        idleUntil(near)
        assertTrue("estimate ${caughtCell()?.positions}", near())
    }
}
