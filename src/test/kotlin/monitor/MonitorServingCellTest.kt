package monitor

import android.telephony.CellInfo
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.CellGroup
import cell.Cell
import cell.LiveCell
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Sibling
import kotlinx.coroutines.flow.flowOf
import monitor.model.MonitorDatabaseOfferModel
import monitor.model.MonitorPrimaryModel
import monitor.model.MonitorUpdateModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import android.os.Looper
import scan.collectCells

@RunWith(RobolectricTestRunner::class)
class MonitorServingCellTest {

    @After
    fun tearDown() = stopKoin()

    private fun lte(ci: Int, pci: Int, earfcn: Int, rsrp: Int, registered: Boolean) = CellInfoLteBuilder.newBuilder()
        .setRegistered(registered)
        .setCellConnectionStatus(if (registered) CellInfo.CONNECTION_PRIMARY_SERVING else CellInfo.CONNECTION_NONE)
        .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("230").setMnc("03").setCi(ci).setTac(1234).setPci(pci).setEarfcn(earfcn).build())
        .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(rsrp).setRsrq(-11).build())
        .build()

    private val listener = object : MonitorAdapter.MonitorActionListener {
        override fun onRefresh() = Unit
        override fun onDbPostpone() = Unit
        override fun onDataUpdated(model: MonitorUpdateModel) = Unit
        override fun submitDownloads(model: MonitorUpdateModel) = Unit
        override fun onCellClick(model: MonitorPrimaryModel) = Unit
        override fun openEdit(model: MonitorPrimaryModel) = Unit
        override fun onSelect(model: MonitorDatabaseOfferModel) = Unit
        override fun openDownloadSetup(model: MonitorDatabaseOfferModel) = Unit
        override fun openLocationSettings() = Unit
        override fun openAppSettings() = Unit
        override fun showDownloadDialog() = Unit
        override fun onPassClick(cell: Cell) = Unit
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun monitorShowsTheServingLteCell() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(TelephonyManager::class.java))
            .setAllCellInfo(listOf(lte(26_000_513, 101, 6300, -95, true), lte(26_000_514, 102, 1850, -110, false)))

        val scanned = collectCells(NetMonster(app))
        val cells = CellGroup(
            main = scanned.main.map { LiveCell(source = it, local = null, siblings = Sibling(has4g = true)) },
            neighbour = scanned.neighbour.map { LiveCell(source = it, local = null, siblings = Sibling()) },
        )
        val viewModel = MonitorViewModel(app, flowOf(cells), flowOf(false), flowOf(false), flowOf(emptyList()))
        viewModel.state.observeForever { }
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.state.value?.content?.any { it is MonitorPrimaryModel } != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val context = ContextThemeWrapper(app, R.style.NetMonster3)
        val adapter = MonitorAdapter(listener)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.submitList(viewModel.state.value!!.content)
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        val shown = texts(list)
        // Serving cell card: PCI, EARFCN and RSRP of the registered cell
        for (expected in listOf("PCI", "101", "EARFCN", "6300", "RSRP", "-95")) {
            assertTrue("'$expected' not shown in $shown", shown.any { it.contains(expected) })
        }
        // Neighbouring cell row with its PCI
        assertTrue("neighbour PCI not shown in $shown", shown.any { it.contains("102") })
    }
}
