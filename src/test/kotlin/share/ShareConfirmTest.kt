/*
 * Runs a local AppServer on a temporary folder and points the app at it through the api.url system
 * property; tearDown clears the property and stops the server. The test inserts two cells through
 * the DAO from Koin, opens the confirm route with their ids, fills the form and sends it through
 * the toolbar menu. The server's stored share/1.json is then read as proof of the upload. find
 * searches the whole window and takes the first view that is shown, so hidden views with the same
 * id are skipped.
 */
package share

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import appserver.AppServer
import cell.CellPositions
import cell.SavedCell
import cell.db.CaughtCellDao
import com.google.android.material.textfield.TextInputLayout
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import presentation.ShareConfirmArgs
import presentation.navigateToRoute
import java.time.Duration

/**
 * The share job: two logged cells on the confirm screen; an invalid e-mail is refused on screen and
 * nothing is sent, a valid one sends both cells to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ShareConfirmTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: AppServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppServer(folder.root.toPath(), 0)
        // baseUrl() is read after the server is built, so the property carries the address the
        // server actually took.
        System.setProperty("api.url", server.baseUrl())
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("api.url")
        server.stop()
    }

    @Test
    fun twoLoggedCellsAreSentOnlyWithAValidEmail() {
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dao = get<CaughtCellDao>(CaughtCellDao::class.java)
        // insert returns the saved cell; !! fails the test if it comes back without an id.
        val ids = listOf(cell(26_000_101L, 31_000, 215), cell(26_000_102L, 31_000, 216)).map { dao.insert(it).id!! }
        idle()
        activity.navController.navigateToRoute(ShareConfirmArgs(ids))
        idle()
        val root = activity.window.decorView

        root.find<EditText>(R.id.author).setText("Tester")
        root.find<EditText>(R.id.email).setText("not-an-email")
        // With an invalid e-mail, the error appears on the field and no share directory is
        // created.
        send(root)
        assertEquals(app.getString(R.string.share_email_invalid), root.find<TextInputLayout>(R.id.email_layout).error)
        assertFalse(folder.root.resolve("share").exists())

        root.find<EditText>(R.id.email).setText("tester@example.org")
        send(root)
        // The upload runs on another thread, so waitFor polls until the server has written its
        // first share file.
        val stored = waitFor { folder.root.resolve("share/1.json").takeIf { it.exists() } }.readText()
        // Waiting for the success toast as well ensures the screen has finished handling the
        // reply.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.share_success) } }
        // The stored JSON is the failure message, so a mismatch prints what was sent.
        assertTrue(stored, "\"cid\":26000101" in stored && "\"cid\":26000102" in stored)
        assertTrue(stored, "\"author\":\"Tester\"" in stored && "\"contact\":\"tester@example.org\"" in stored)
    }

    private fun send(root: View) {
        root.find<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_send, 0)
        idle()
    }

    private fun cell(cid: Long, area: Int, code: Int) = SavedCell(
        null, 230, 3, Technology.LTE, cid, area, code, null, null, null, null, null, false,
        System.currentTimeMillis(), null, null, false, CellPositions(null, null),
    )

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.find(id: Int): T = findAll(id).first { it.isShown } as T

    /**
     * Depth-first: the view itself comes first, then each child's subtree in order.
     */
    private fun View.findAll(id: Int): List<View> =
        (if (this.id == id) listOf(this) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findAll(id) } } ?: emptyList())

    /** Runs the main looper until [find] gives a value (the upload runs on another thread). */
    private fun <T> waitFor(find: () -> T?): T {
        // Up to 300 rounds of idling plus 20 ms of sleep, so at least 6 s of real time pass before
        // the timeout.
        repeat(300) {
            idle()
            find()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
