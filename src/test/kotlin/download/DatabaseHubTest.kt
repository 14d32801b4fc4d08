package download

import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Network2
import app.operator.OperatorDao
import appserver.AppServer
import cell.provider.ImportedCellContract
import cz.lorrolin.kotlin.download.MakeMeSmarterService
import cz.lorrolin.kotlin.presentation.main.MainActivity
import download.list.DownloadListActions
import download.list.DownloadListFragment
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.RefreshFrequency
import db.rule.RefreshRuleSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import repo.OperatorsRepository
import java.time.Duration

/**
 * The database hub's download rules against the server stand-in: download now imports the rule's
 * package, delete removes the rule; without a server the operators come from the bundled table.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseHubTest {

    @get:Rule
    val folder = TemporaryFolder()

    private var server: AppServer? = null
    private lateinit var activity: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("api.url")
        server?.stop()
    }

    @Test
    fun downloadNowImportsTheRulesPackage() {
        val list = openRuleList()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { list.rootView.findText(app.getString(R.string.database_download_now)) }.performClick()

        // The main screen starts the scanning service too: take the download's intent
        val started = waitFor { shadowOf(app).nextStartedService?.takeIf { it.component?.className == MakeMeSmarterService::class.java.name } }
        Robolectric.buildService(MakeMeSmarterService::class.java, started).create().startCommand(0, 1)
        val imported = waitFor {
            app.contentResolver.query(ImportedCellContract.contentUri, arrayOf("location"), "mcc = 230 AND mnc = 3", null, null)!!
                .use { c -> if (c.count == 2) List(2) { c.moveToNext(); c.getString(0) } else null }
        }
        assertEquals(listOf("Prague", "Brno"), imported)
    }

    @Test
    fun deleteRemovesTheRule() {
        val list = openRuleList()
        val id = (list.adapter as DownloadListActions).currentList[0].id
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The shown window's button: a slow start can put the list in a new view
        waitFor { activity.window.decorView.find { it.id == R.id.delete && it.isShown } }.performClick()

        // The clicked rule is gone from the store (a rule that another test's late work adds may stay)
        val rules = GlobalContext.get().get<RefreshRuleSource>()
        waitFor { runBlocking { rules.getAll().first() }.takeIf { stored -> stored.none { it.id == id } } }
    }

    @Test
    fun addOpensTheEditorThatStoresANewRule() {
        val list = openRuleList()
        val root = list.rootView
        root.findViewById<View>(R.id.action_add_rule)!!.performClick()
        waitFor { root.findText("Czechia") }.performClick()
        // The country's one operator, whatever its name
        waitFor { root.find { it is RadioButton && it.isShown && it.text != "Czechia" } }.performClick()
        waitFor { root.findText(app.getString(R.string.database_new_refresh_daily)) }.performClick()
        waitFor { root.findText(app.getString(R.string.database_new_done)) }.performClick()

        val rules = GlobalContext.get().get<RefreshRuleSource>()
        val added = waitFor { runBlocking { rules.getAll().first() }.singleOrNull { it.frequency == RefreshFrequency.DAILY } }
        assertEquals(230 to 3, added.requireOperator().let { it.mcc to it.mnc })
        // A new rule is downloaded at once
        waitFor { shadowOf(app).nextStartedService?.takeIf { it.component?.className == MakeMeSmarterService::class.java.name } }
    }

    @Test
    fun editChangesTheStoredRule() {
        val list = openRuleList()
        val root = list.rootView
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        waitFor { root.findText(app.getString(R.string.database_download_edit)) }.performClick()
        // The rule's choices are selected: open its frequency row, pick another
        val row = waitFor { root.findText(app.getString(R.string.database_new_refresh)) }
        generateSequence(row) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        waitFor { root.findText(app.getString(R.string.database_new_refresh_daily)) }.performClick()
        waitFor { root.findText(app.getString(R.string.database_new_done)) }.performClick()

        val rules = GlobalContext.get().get<RefreshRuleSource>()
        waitFor { runBlocking { rules.getAll().first() }.takeIf { it.single().frequency == RefreshFrequency.DAILY } }
    }

    @Test
    fun operatorsComeFromTheBundledTableWithoutServer() = runBlocking {
        System.setProperty("api.url", "http://127.0.0.1:9/api/v3/")
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        val koin = GlobalContext.get()
        koin.get<OperatorsRepository>().update()
        assertEquals("Red", koin.get<OperatorDao>().getOperator(23003)?.shortName)
    }

    /** A rule for 230 03 on a server that has its package; the app opened on "database", then its download list. */
    private fun openRuleList(): RecyclerView {
        val data = folder.root.toPath()
        data.resolve("database.json").toFile().writeText(
            """[{"country":"cz","countryName":"Czechia","operator":{"mcc":230,"mnc":3},"source":"Survey",""" +
                """"sourceLink":"https://example.org","size":0.01,"updated":"01. 12. 2026 10:00","downloadLink":"23003.ntm","regions":[]}]"""
        )
        folder.newFolder("packages").resolve("23003.ntm").writeText(
            "4G;230;3;101;31000;101562;215;50.08;14.42;Prague;1850\n4G;230;3;102;31000;101563;216;50.09;14.43;Brno;1850\n"
        )
        server = AppServer(data, 0)
        System.setProperty("api.url", server!!.baseUrl())
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        ShadowChoreographer.setPaused(true)
        GlobalContext.get().get<RefreshRuleSource>().insert(Network2(230, 3), RefreshFrequency.NEVER, "Survey", "https://example.org", false)

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate("database")
        idle()
        activity.findViewById<View>(R.id.action_download)!!.performClick()
        // The list of the shown fragment (the main screen's monitor list has the same id)
        val list = waitFor { (activity.supportFragmentManager.findFragmentById(R.id.container)?.childFragmentManager?.primaryNavigationFragment as? DownloadListFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // The server's stats are in: the row marks the newer package (without them the icon is an empty bitmap)
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.state)?.drawable?.takeIf { it !is BitmapDrawable || it.bitmap != null } }
        return list
    }

    private fun View.findText(text: String): View? = find { it is TextView && it.text.toString() == text && it.isShown }

    private fun View.find(match: (View) -> Boolean): View? = when {
        match(this) -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(match) }
        else -> null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Runs the main looper until [find] gives a value (the app loads and downloads on other threads). */
    private fun <T> waitFor(find: () -> T?): T {
        repeat(1000) {
            idle()
            find()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
