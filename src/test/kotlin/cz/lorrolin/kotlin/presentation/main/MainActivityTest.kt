/*
 * Every test goes through launch, which pauses the Choreographer and advances the main looper by
 * one second so composition and navigation settle. Koin is started by the application and stopped
 * after each test. The current screen is read from the navController's route. Compose text is
 * found and clicked through semantics nodes reached by walking the view tree. The grant flow reads
 * Robolectric's last permission request and answers it with onRequestPermissionsResult, in place
 * of the system dialog.
 */
package cz.lorrolin.kotlin.presentation.main

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.main.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.lorrolin.netmonster.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The program starts through the manifest's App and its launcher: the permission screen while
 * permissions are missing, the main screen once they are granted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun withoutPermissionsThePermissionScreenShows() {
        val activity = launch()

        assertEquals("permissions", activity.navController.currentDestination?.route)
        assertTrue(composeTexts(activity.window.decorView).contains("GRANT PERMISSIONS"))
    }

    @Test
    fun backOnTheOnlyScreenLeavesTheApp() {
        val activity = launch()

        // With permissions as the only destination, back has nothing to pop, so the activity
        // finishes. The route is unchanged because no navigation happened.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals("permissions", activity.navController.currentDestination?.route)
    }

    @Test
    fun afterGrantingPermissionsTheMainScreenShows() {
        val activity = launch()
        clickCompose(activity.window.decorView, "GRANT PERMISSIONS")
        shadowOf(Looper.getMainLooper()).idle()

        // The user allows everything the app asked for.
        val request = shadowOf(activity).lastRequestedPermission
        // The shadow application is granted the permissions first, so later permission checks
        // agree with the results delivered next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("main", activity.navController.currentDestination?.route)
        // The fragment in container hosts the navigation. Its primary navigation child is the
        // current destination, cast to MainFragment.
        val main = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.primaryNavigationFragment as MainFragment
        val bottomNav = main.requireView().findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        // The main screen opens on the monitor tab.
        assertEquals(R.id.screen_monitor, bottomNav.selectedItemId)
    }

    private fun launch(): MainActivity {
        // Animations that never end would keep the main looper busy: frames come as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickCompose(view: View, text: String) {
        // Breadth-first: each level is the children of the previous level's groups, and the walk
        // stops at the first empty level. Every Compose root found at any depth is kept.
        val roots = generateSequence(listOf(view)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() } }
            .takeWhile { it.isNotEmpty() }.flatten().filterIsInstance<ViewRootForTest>()
        // first throws NoSuchElementException when no node's Text equals text exactly. The climb
        // below throws the same way when no ancestor has OnClick.
        val node = roots.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Flattens a semantics subtree, each parent before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
