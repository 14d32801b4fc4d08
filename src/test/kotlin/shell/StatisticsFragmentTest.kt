package shell

import android.location.Location
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ao.CommonIdentityProblemsPostprocessor
import ao.NetworkRegistrationPostprocessor
import ao.PostprocessorSelector
import app.belterix.FillOperators
import app.belterix.LteAdvancedMerger
import app.belterix.LteMatcher
import app.belterix.Processor
import app.cell.db.CellTransaction
import app.cell.db.CellUpdater
import app.history.CellHistory
import app.location.LocationSource
import app.model.Plmn
import app.nearby.MapInitialPosition
import bandwidth.GuessBandwidth
import cell.AndroidCell
import cell.ImportCell
import cell.LiveCell
import cell.SavedCell
import cell.db.CellDao2
import cell.db.CellStore
import cell.lookup.DbCellResult
import cell.lookup.LatLngBounds2
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.application.shellModule
import cz.lorrolin.netmonster.model.Technology
import db.CellDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import monitor.NetMonster
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import plmn.FixPlmnPostprocessor
import statistics.StatisticsFragment

/**
 * The statistics tab before any cell is seen shows its empty state.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {

    /** The cell database holds nothing and stores nothing. */
    private object NoCells : CellTransaction, CellUpdater, CellDao2, CellStore, CellDao {
        override fun edit() = Unit
        override fun resolveCell(cell: AndroidCell, caughtAt: Long): SavedCell? = null
        override fun replicateCell(saved: SavedCell?, cell: AndroidCell, caughtAt: Long) = Unit
        override fun commit() = emptyList<DbCellResult>()
        override fun reset() = Unit
        override fun update(primary: LiveCell, secondary: List<LiveCell>) = Unit
        override fun query(projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = emptyList<SavedCell>()
        override fun deleteByIds(ids: List<Long>) = 0
        override fun cellsCaughtIn(range: LongRange) = emptyList<SavedCell>()
        override fun resetLocation(id: Long) = 0
        override fun updateLocation(id: Long, latitude: Double, longitude: Double, accuracy: Int, location: String?) = 0
        override fun findByIdentity(plmn: Plmn, area: Int, cid: Long, frequency: Long) = emptyList<ImportCell>()
        override fun findInArea(bounds: LatLngBounds2, technology: Technology, frequency: Long?) = emptyList<ImportCell>()
        override fun getOperatorMapFlow() = flowOf(emptyMap<app.plmn.PlmnKey, List<Int>>())
    }

    private object NoLocation : LocationSource {
        override fun stop() = Unit
        override fun currentLocation(): Location? = null
        override fun locationUpdates(accuracy: LocationSource.Accuracy): Flow<Location> = emptyFlow()
        override suspend fun awaitLocation(): Location? = null
    }

    private val processorModule = module {
        single {
            val context = androidContext()
            Processor(
                NoCells, NoCells, NetMonster(context), GuessBandwidth(context), LteAdvancedMerger(),
                PostprocessorSelector(CommonIdentityProblemsPostprocessor(), NetworkRegistrationPostprocessor(context)),
                FixPlmnPostprocessor(NoCells), CellHistory(NoCells),
                LteMatcher(NoCells, NoCells, MapInitialPosition(NoCells), NoLocation), FillOperators(get()), context,
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsEmptyStateWithoutCells() {
        loadKoinModules(listOf(processorModule, shellModule))
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, StatisticsFragment())
            .commitNow()
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_data)!!.visibility)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycler)!!.adapter!!.itemCount)
    }
}
