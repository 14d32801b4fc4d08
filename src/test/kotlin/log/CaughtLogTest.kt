package log

import cell.CellPositions
import cell.SavedCell
import cell.db.CaughtDao
import cz.lorrolin.netmonster.model.Technology
import cz.lorrolin.netmonster.utils.FilterOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repo.LogRepository

@RunWith(RobolectricTestRunner::class)
class CaughtLogTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun logListsACellSavedToTheCaughtTable() {
        val dao = CaughtDao(RuntimeEnvironment.getApplication())
        val logs = LogRepository(dao)
        val cell = SavedCell(
            null, 230, 3, Technology.LTE, 26_000_101L, 31_000, 215, 1_850L,
            null, null, null, null, false, 1_700_000_000_000L, null, null, false,
            CellPositions(null, null)
        )

        val saved = dao.insert(cell)
        val listed = logs.queryCells(FilterOption.ALL, limit = 100, offset = 0)

        assertEquals(listOf(saved.id), listed.map { it.id })
        assertEquals(26_000_101L, listed.single().cid)
        assertEquals(Technology.LTE, listed.single().technology)
    }
}
