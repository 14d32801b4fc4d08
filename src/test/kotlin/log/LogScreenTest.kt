package log

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.cell.ui.netMonsterTheme
import app.log.vm.LogItem
import app.log.vm.LogUiFiltersState
import app.log.vm.LogUiState
import app.logscreen.LogScreen
import cell.CellPositions
import cell.SavedCell
import cell.db.CaughtDao
import cz.lorrolin.netmonster.model.Technology
import cz.lorrolin.netmonster.utils.FilterOption
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repo.LogRepository

@RunWith(RobolectricTestRunner::class)
class LogScreenTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun logScreenListsACellSavedToTheCaughtTable() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val dao = CaughtDao(activity)
        dao.insert(
            SavedCell(
                null, 230, 3, Technology.LTE, 26_000_101L, 31_000, 215, 1_850L,
                null, null, null, null, false, 1_700_000_000_000L, null, null, false,
                CellPositions(null, null)
            )
        )
        val items = LogRepository(dao)
            .queryCells(FilterOption.ALL, limit = 100, offset = 0)
            .map { LogItem.CellItem(it) }

        activity.setContent {
            netMonsterTheme {
                LogScreen(filters = LogUiFiltersState(), uiState = LogUiState(items = items))
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.contains("CID 26000101  Area 31000  Code 215"))
        assertTrue(texts.toString(), texts.any { it.endsWith("230 03") })
    }

    private fun screenTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { nodeTexts(it) }
}
