/*
 * Inserts four rows: three with technology 2 and ci 500, 1500 and 2500, and one with technology 0
 * and ci 3500. It then builds rules through SearchRulesFragment's dialogs and rebuilds the
 * selection from the fragment's rules, searchUri and buildTechnologyFilter, running it against the
 * provider. start must run first, since it sets controller, and open, row and choose all depend on
 * it. choose expects a SingleChoiceDialog to be open already. The Choreographer is paused, so
 * frames arrive only when idle moves the clock on.
 */
package search

import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchRulesFragment
import cell.provider.CaughtCellContract
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.FilterOperation
import cz.lorrolin.netmonster.model.SearchField
import cz.lorrolin.netmonster.model.toSelection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The search screen on the outer graph's "search" route: a rule made through its dialogs (cell id
 * greater than a value, 4G only) selects just the logged cells above that value; a rule left
 * without a value adds no condition; the rules come back when the screen is opened again.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {

    /**
     * Set by start; open and the back-stack pop read the activity through it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() = stopKoin()

    @Test
    fun cellIdRuleSelectsJustTheLargerLoggedCells() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // The ci 3500 row also passes ci > 1000; only the technology filter keeps it out of the
        // expected [1500, 2500].
        for ((technology, ci) in listOf(2 to 500L, 2 to 1500L, 2 to 2500L, 0 to 3500L)) {
            resolver.insert(CaughtCellContract.contentUri, ContentValues().apply {
                put("mcc", 230); put("mnc", 3); put("technology", technology); put("ci", ci); put("area", 31000)
            })
        }
        var fragment = start()
        val view = fragment.requireView()
        view.findViewById<RadioButton>(R.id.radio_logged)!!.isChecked = true
        // Clearing every other technology box leaves 4G the only one checked, so
        // buildTechnologyFilter admits just that technology.
        for (box in listOf(R.id.search_2G, R.id.search_3G, R.id.search_CDMA, R.id.search_5G, R.id.search_TDSCDMA)) {
            view.findViewById<CheckBox>(box)!!.isChecked = false
        }

        // Add rule: the type dialog opens; "Cell ID", then the operation ">" and the value 1000.
        view.findViewById<View>(R.id.add_rule)!!.performClick()
        choose(fragment, "Cell ID")
        // The operation picker is a second dialog, opened from the rule's row after the type
        // dialog has closed.
        row(fragment).findViewById<View>(R.id.search_operation)!!.performClick()
        idle()
        choose(fragment, ">")
        // row() takes the list's first child, which is the first rule's row while the list holds
        // two rules.
        row(fragment).findViewById<EditText>(R.id.search_value)!!.setText("1000")
        // A second rule left without a value.
        view.findViewById<View>(R.id.add_rule)!!.performClick()
        // This rule gets a field but never a value.
        choose(fragment, "Area code")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.fab_search)!!.visibility)

        val rule = fragment.rules[0]
        assertEquals(SearchField.CID, rule.target)
        assertEquals(FilterOperation.GREATER, rule.operation)
        // A rule without a value gives null from toSelection, so mapNotNull drops it and it adds
        // no condition.
        assertNull(fragment.rules[1].toSelection(fragment.searchUri))
        // Each rule's condition and the technology filter are joined with AND, so a row must pass
        // all of them.
        val selection = fragment.rules.mapNotNull { it.toSelection(fragment.searchUri) }
            .plus(fragment.buildTechnologyFilter()).joinToString(" AND ")
        // Sorting by ci makes the result independent of insertion order.
        val found = resolver.query(CaughtCellContract.contentUri, arrayOf("ci"), selection, null, "ci")!!.use {
            // generateSequence stops at the first null, which comes when moveToNext returns false;
            // use closes the cursor afterwards.
            generateSequence { if (it.moveToNext()) it.getLong(0) else null }.toList()
        }
        assertEquals(listOf(1500L, 2500L), found)

        // Leaving the screen stores the rules; opening it again shows them.
        controller.get().navController.popBackStack()
        idle()
        fragment = open()
        // Both rules come back, including the one without a value.
        assertEquals(2, fragment.rules.size)
        assertEquals("1000", fragment.rules[0].value)
        assertEquals(FilterOperation.GREATER, fragment.rules[0].operation)
        assertEquals(false, fragment.requireView().findViewById<CheckBox>(R.id.search_2G)!!.isChecked)
    }

    private fun row(fragment: SearchRulesFragment): View =
        fragment.requireView().findViewById<RecyclerView>(R.id.rules_recycler)!!.getChildAt(0)

    private fun choose(fragment: SearchRulesFragment, option: String) {
        idle()
        // The dialog is looked up by tag in the parent manager, where the fragment shows it.
        val dialog = fragment.parentFragmentManager.findFragmentByTag("SingleChoiceDialog")!!
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The sheet's window is not laid out here: the list is laid out by hand to get its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        (0 until list.childCount).map { list.getChildAt(it) as RadioButton }
            .first { it.text == option }.performClick()
        idle()
    }

    private fun start(): SearchRulesFragment {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return open()
    }

    private fun open(): SearchRulesFragment {
        // "search" is a string route on the outer navigation graph.
        controller.get().navController.navigate("search")
        idle()
        return controller.get().supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.primaryNavigationFragment as SearchRulesFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
