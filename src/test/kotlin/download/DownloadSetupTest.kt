/*
 * Drives DownloadSetupActivity against a local AppServer whose catalog lists operators 230 03 and
 * 230 01, while only the 230 03 package file exists. Each test saves a daily rule through the
 * setup screen and runs MakeMeSmarterService with the service intent that the save started. It
 * then polls until imported cells or failure notifications appear. setUp runs before any activity
 * is built, so the api.url property already points at the server.
 */
package download

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.model.Network2
import appserver.AppServer
import cell.provider.ImportedCellContract
import cz.lorrolin.kotlin.download.MakeMeSmarterService
import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupActivity
import cz.lorrolin.netmonster.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The download setup against the server stand-in: a rule is saved, its package downloaded and imported. */
@RunWith(RobolectricTestRunner::class)
class DownloadSetupTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: AppServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        val data = folder.root.toPath()
        // The template yields two entries: mnc 3 with downloadLink 23003.ntm and mnc 1 with
        // 23001.ntm.
        data.resolve("database.json").toFile().writeText(
            listOf(3, 1).joinToString(",", "[", "]") { mnc ->
                """{"country":"cz","countryName":"Czechia","operator":{"mcc":230,"mnc":$mnc},"source":"Survey",""" +
                    """"sourceLink":"https://example.org","size":0.01,"updated":null,"downloadLink":"2300$mnc.ntm","regions":[]}"""
            }
        )
        // Only the first operator's package is on the server.
        folder.newFolder("packages").resolve("23003.ntm").writeText(
            "4G;230;3;101;31000;101562;215;50.08;14.42;Prague;1850\n4G;230;3;102;31000;101563;216;50.09;14.43;Brno;1850\n"
        )
        server = AppServer(data, 0)
        // The server's own base URL is read back and published as api.url for the screens and
        // service the tests start.
        System.setProperty("api.url", server.baseUrl())
    }

    @After
    fun tearDown() {
        // Stops Koin, clears the property, then stops the server, so no test inherits another's
        // context or URL.
        stopKoin()
        System.clearProperty("api.url")
        server.stop()
    }

    @Test
    fun savedRuleDownloadsItsPackageIntoTheImportedCells() {
        saveRuleAndRunDownload(Network2(230, 3))

        val imported = waitFor {
            // Stays null until both rows exist, so waitFor keeps polling through a partial import;
            // the list keeps cursor order, Prague then Brno, as in the package file.
            app.contentResolver.query(ImportedCellContract.contentUri, arrayOf("location"), "mcc = 230 AND mnc = 3", null, null)!!
                .use { c -> if (c.count == 2) List(2) { c.moveToNext(); c.getString(0) } else null }
        }
        assertEquals(listOf("Prague", "Brno"), imported)
    }

    @Test
    fun packageMissingOnTheServerShowsTheErrorWithRetry() {
        saveRuleAndRunDownload(Network2(230, 1))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val retry = waitFor {
            // Flattens the actions of all posted notifications and takes the first; with 23001.ntm
            // absent, the retry on the failure notice is the one expected.
            shadowOf(manager).allNotifications.flatMap { it.actions?.toList().orEmpty() }.firstOrNull()
        }
        assertEquals(app.getString(R.string.database_retry), retry.title)
    }

    @Test
    fun retryOfEachFailedPackageRestartsThatPackage() {
        // With 23003.ntm removed too, both rules fail, so two notifications with actions must
        // appear.
        folder.root.resolve("packages/23003.ntm").delete()
        saveRuleAndRunDownload(Network2(230, 1))
        saveRuleAndRunDownload(Network2(230, 3))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val failed = waitFor {
            manager.activeNotifications.filter { it.notification.actions != null }.takeIf { it.size == 2 }
        }
        failed.forEach {
            // The retry PendingIntent's saved intent carries the DownloadPackage; its id must
            // equal the notification id, so each retry targets its own package.
            val retry = shadowOf(it.notification.actions[0].actionIntent).savedIntent
            assertEquals(it.id, retry.getParcelableExtra<DownloadPackage>("package")!!.id)
        }
    }

    /** Chooses the daily refresh in the setup for [plmn], saves the rule and runs the download it starts. */
    private fun saveRuleAndRunDownload(plmn: Network2) {
        val activity = Robolectric.buildActivity(
            DownloadSetupActivity::class.java, DownloadSetupActivity.createIntent(app, listOf(plmn))
        ).setup().get()
        val root = activity.window.decorView
        waitFor { root.findText(app.getString(R.string.database_new_refresh_daily)) }.performClick()
        // findText does not check visibility, so this takeIf waits until the Done button is
        // actually shown.
        waitFor { root.findText(app.getString(R.string.database_new_done))?.takeIf { it.isShown } }.performClick()

        // Takes the next started service without checking its class.
        val started = waitFor { shadowOf(app).nextStartedService }
        Robolectric.buildService(MakeMeSmarterService::class.java, started).create().startCommand(0, 1)
        assertTrue(started.hasExtra("package"))
    }

    /**
     * A depth-first search that returns the first TextView whose text matches exactly, whether
     * shown or not.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    /** Runs the main looper until [find] gives a value (the app loads and downloads on other threads). */
    private fun <T> waitFor(find: () -> T?): T {
        // Runs up to 500 rounds of a main-looper idle and a 20 ms sleep, at least 10 s, then
        // throws an AssertionError.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
