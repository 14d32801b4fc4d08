/*
 * Shows LogFragment's Compose list in a bare FragmentActivity and checks it through the semantics
 * tree. Cells go in through the CaughtCellDao of the global Koin context, and filters change
 * through Prefs. settle advances both real time and looper time, so background work and the screen
 * can catch up. The click helpers find the first node with a given text and invoke its nearest
 * clickable ancestor. The last test watches LogDetailViewModel's state for the pin colour of a
 * synced operator.
 */
package log

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.cell.ui.Prefs
import app.logdetail.LogDetailViewModel
import app.operator.OperatorDao
import cz.lorrolin.kotlin.db.CellTable
import entity.OperatorInfo
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import app.logscreen.LogFragment
import cell.CellPositions
import cell.Position
import cell.PositionSource
import cell.SavedCell
import cell.db.CaughtCellDao
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import cz.lorrolin.netmonster.utils.FilterOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The log job: cells in the caught table are listed, the technology filter the filter sheet saves
 * hides the others, a row's Delete removes its cell (UNDO keeps it), a filter that matches nothing
 * shows the empty state, guessed locations are accepted or rejected, and the confirmed erase empties the log.
 */
@RunWith(RobolectricTestRunner::class)
class LogFragmentTest {

    /**
     * Stops the global Koin context so nothing from it outlives the test.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun logListsFiltersAndDeletesCaughtCells() {
        val dao = get<CaughtCellDao>(CaughtCellDao::class.java)
        dao.insert(cell(230, 1, Technology.LTE, 26_000_101L, 31_000, 215))
        dao.insert(cell(230, 3, Technology.UMTS, 1_234_567L, 3_401, 210))
        // Rows render CID, area and code, separated by two spaces each.
        val lte = "CID 26000101  Area 31000  Code 215"
        val umts = "CID 1234567  Area 3401  Code 210"

        val activity = showLog().first
        // The list of texts is the failure message, so a failure shows what was on screen.
        assertTrue(screenTexts(activity.window.decorView).toString(), screenTexts(activity.window.decorView).containsAll(listOf(lte, umts)))
        // Nothing stored is no filter: no clear-filter chip
        assertFalse(described(activity.window.decorView, "Clear Filters"))

        val prefs = get<Prefs>(Prefs::class.java)
        // A saved technology list acts as a filter; settle lets the screen pick it up.
        prefs.setLogTechnologies(listOf(Technology.LTE))
        settle()
        var texts = screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), lte in texts && umts !in texts)
        assertTrue(described(activity.window.decorView, "Clear Filters"))

        // click acts on the first Delete in tree order; with the LTE filter on, only the LTE row
        // is listed.
        click(activity.window.decorView, "Delete")
        settle()
        click(activity.window.decorView, "UNDO")
        // Settles for six seconds before checking that UNDO kept the row.
        settle(seconds = 6)
        assertTrue(lte in screenTexts(activity.window.decorView))
        click(activity.window.decorView, "Delete")
        // Without UNDO the deletion reaches the DAO, so only the UMTS cell is left.
        settle(seconds = 6)
        texts = screenTexts(activity.window.decorView)
        assertFalse(texts.toString(), lte in texts)
        assertEquals(listOf(Technology.UMTS), dao.queryCells().map { it.technology })

        // An empty list counts as no filter: the UMTS row returns and the clear-filter chip goes
        // away.
        prefs.setLogTechnologies(emptyList())
        settle()
        assertTrue(umts in screenTexts(activity.window.decorView))
        assertFalse(described(activity.window.decorView, "Clear Filters"))
        // GSM matches neither cell, so the empty state shows and no row text starting with CID is
        // left.
        prefs.setLogTechnologies(listOf(Technology.GSM))
        settle()
        texts = screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), "No cells" in texts && texts.none { it.startsWith("CID") })
    }

    @Test
    fun knownShowsLocatedCellsAndConflictedTheOnesTheImportDoesNotMatch() {
        val dao = get<CaughtCellDao>(CaughtCellDao::class.java)
        // Only this cell has a local position. KNOWN must show it and hide the other cell, and
        // CONFLICTED must show the other cell.
        dao.insert(cell(230, 1, Technology.LTE, 26_000_101L, 31_000, 215, CellPositions(Position(PositionSource.LOCAL, null, 50.08, 14.42, 0), null)))
        dao.insert(cell(230, 3, Technology.UMTS, 1_234_567L, 3_401, 210))
        val located = "CID 26000101  Area 31000  Code 215"
        val unmatched = "CID 1234567  Area 3401  Code 210"
        val activity = showLog().first

        val prefs = get<Prefs>(Prefs::class.java)
        prefs.setLogFiltering(FilterOption.KNOWN)
        settle()
        val texts = screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), located in texts && unmatched !in texts)
        prefs.setLogFiltering(FilterOption.CONFLICTED)
        settle()
        assertTrue(unmatched in screenTexts(activity.window.decorView))
    }

    @Test
    fun guessesAreAcceptedOrRejectedAndTheLogErased() {
        val dao = get<CaughtCellDao>(CaughtCellDao::class.java)
        // Each guess is a local position whose label has a prefix before the place name. Accepting
        // a guess keeps just the name; rejecting it clears the label.
        val guess = { text: String -> CellPositions(Position(PositionSource.LOCAL, "\u2728\u2009$text", 50.08, 14.42, 0), null) }
        val rejected = dao.insert(cell(230, 3, Technology.LTE, 101_563L, 31_000, 216, guess("Brno")))
        val accepted = dao.insert(cell(230, 3, Technology.LTE, 101_562L, 31_000, 215, guess("Prague")))
        val (activity, fragment) = showLog()

        // click takes the first match in tree order. The assertions below therefore need Prague's
        // Accept to come first, and Brno's Reject to be the first one left after that.
        click(activity.window.decorView, "Accept")
        settle()
        click(activity.window.decorView, "Reject")
        settle()
        assertEquals("Prague", dao.getById(accepted.id!!)!!.positions.local!!.text)
        assertTrue(dao.getById(rejected.id!!)!!.positions.getLabel().isNullOrEmpty())
        assertTrue("Prague" in screenTexts(activity.window.decorView))

        // The menu's "Delete all" asks first (a popup the test's looper can't settle): the answer erases the log
        fragment.onConfirmed(0)
        settle()
        assertTrue(dao.queryCells().isEmpty())
        assertTrue("No cells" in screenTexts(activity.window.decorView))
    }

    /** A logged cell's detail draws its pin in the colour of the cell's operator. */
    @Test
    fun detailPinTakesTheOperatorsColour() {
        // An opaque ARGB colour; toInt keeps the bits, so the resulting Int is negative.
        val red = 0xFFE60000.toInt()
        runBlocking { get<OperatorDao>(OperatorDao::class.java).syncOperators(listOf(OperatorInfo(23003, 230, 3, "cz", "Vodafone CZ", "Vodafone", red, null))) }
        val id = get<CaughtCellDao>(CaughtCellDao::class.java)
            .insert(cell(230, 3, Technology.LTE, 26_000_101L, 31_000, 215, CellPositions(Position(PositionSource.LOCAL, "Prague", 50.08, 14.42, 0), null))).id!!
        var model: LogDetailViewModel.Model? = null
        // The view model gets the cell id and the caught table as parameters. observeForever needs
        // no lifecycle owner and keeps the latest state in model.
        GlobalContext.get().get<LogDetailViewModel> { parametersOf(id, CellTable.CAUGHT) }.state.observeForever { model = it }

        // Settles up to 50 times, one second each, until a marker appears.
        for (i in 0 until 50) if (model?.marker == null) settle() else break
        assertEquals(red, model!!.marker!!.color)
    }

    /**
     * A plain FragmentActivity with the app theme; the fragment is added synchronously and settled
     * once before use.
     */
    private fun showLog(): Pair<FragmentActivity, LogFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.NetMonster3)
        val fragment = LogFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        return activity to fragment
    }

    /**
     * Builds a positional SavedCell with a null id, the current time and no positions by default.
     * insert returns the cell with its id, which the guess test reads back.
     */
    private fun cell(mcc: Int, mnc: Int, technology: Technology, cid: Long, area: Int, code: Int, positions: CellPositions = CellPositions(null, null)) = SavedCell(
        null, mcc, mnc, technology, cid, area, code, null, null, null, null, null, false,
        System.currentTimeMillis(), null, null, false, positions,
    )

    /**
     * Each round sleeps 100 ms of real time for background threads and advances the main looper by
     * 100 ms, so settle(6) covers six seconds of both.
     */
    private fun settle(seconds: Int = 1) = repeat(seconds * 10) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * firstNotNullOf throws when no root holds the text, and the climb throws at the root if no
     * ancestor has an OnClick action.
     */
    private fun click(view: View, text: String) {
        var node = semanticsRoots(view).firstNotNullOf { find(it, text) }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
    }

    /**
     * Searches depth-first, parent before children. A node matches when any of its Text entries
     * equals text exactly.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: node.children.firstNotNullOfOrNull { find(it, text) }

    /**
     * Collects every Compose root hosted in the view tree and uses its unmerged semantics, so each
     * text stays on its own node.
     */
    private fun semanticsRoots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { semanticsRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun described(view: View, description: String) = semanticsRoots(view).any { described(it, description) }

    /**
     * True when the node or any of its descendants lists description among its content
     * descriptions.
     */
    private fun described(node: SemanticsNode, description: String): Boolean =
        description in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() ||
            node.children.any { described(it, description) }

    private fun screenTexts(view: View): List<String> = semanticsRoots(view).flatMap { nodeTexts(it) }

    /**
     * Returns all texts in pre-order, with a node's own texts before its children's.
     */
    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { nodeTexts(it) }
}
