/*
 * Runs LocationPermissionFragment inside a bare FragmentActivity under the plain framework
 * Application, so the app's own startup never runs and each test calls AppPreferences.init itself.
 * Each test pauses the Choreographer, adds the fragment with commitNow and then advances the main
 * looper's clock by one second so the Compose content composes and draws its first frames. The
 * screen's text lives in Compose rather than in TextViews. composeTexts and clickText therefore
 * walk the view tree to every Compose root and search its unmerged semantics nodes.
 */
package app.logscreen

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.ui.settings.AppPreferences
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class LocationPermissionFragmentTest {

    /**
     * An empty host, so the fragment is tested without the app's navigation or main activity.
     */
    class Host : FragmentActivity()

    @Test
    fun showsThePermissionsAndTheGrantButton() {
        // The grant button's wave animation never ends: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        /**
         * Must run before the fragment is created, because the framework Application configured
         * here never initializes the preferences.
         */
        AppPreferences.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        /**
         * commitNow attaches the fragment synchronously, so the idleFor below starts with its view
         * already created.
         */
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, LocationPermissionFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val texts = composeTexts(activity.window.decorView)
        /**
         * Each entry must equal one whole text node. The explanation paragraph is checked
         * separately by prefix.
         */
        for (expected in listOf("BEFORE", "WE START", "Location", "Phone", "Notifications", "GRANT PERMISSIONS")) {
            assertTrue("\"$expected\" is not on screen: $texts", expected in texts)
        }
        assertTrue(texts.any { it.startsWith("Android shows cell information only to apps with location access") })
        // Nothing is granted yet, so no item carries the granted badge.
        assertTrue("GRANTED" !in texts)
    }

    @Test
    fun aFirstDenialOfLocationWithPhoneGrantedDoesNotOpenTheSettings() {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.init(app)
        // Phone state is already held when the button is tapped, so the result below grants only
        // that permission and denies the rest.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, LocationPermissionFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        clickText(activity.window.decorView, "GRANT PERMISSIONS")
        shadowOf(Looper.getMainLooper()).idle()
        // Holds the request code and permission list the fragment passed on. The test reuses both
        // to answer the way the system dialog would.
        val request = shadowOf(activity).lastRequestedPermission
        // The system's permission dialog is the only screen started so far.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        // The user denies everything still missing for the first time: the system may ask again.
        for (permission in request.requestedPermissions) {
            // Rationale true on a denied permission marks the denial as a first one that may be
            // asked again. It is false for phone state, which is reported granted.
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(
                permission, permission != Manifest.permission.READ_PHONE_STATE
            )
        }
        val results = request.requestedPermissions.map {
            if (it == Manifest.permission.READ_PHONE_STATE) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }.toIntArray()
        // The result goes to the activity, which hands it to the fragment that made the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        shadowOf(Looper.getMainLooper()).idle()

        // The screen stays for another try; the app's settings are not opened.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Finds the first node whose Text equals text exactly, then climbs parents until one carries
     * an OnClick action, because a label node is often not the clickable one. It calls error when
     * nothing matches or no ancestor is clickable.
     */
    private fun clickText(view: View, text: String) {
        val roots = mutableListOf<SemanticsNode>()
        fun collect(v: View) {
            if (v is ViewRootForTest) roots += v.semanticsOwner.unmergedRootSemanticsNode
            else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(view)
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node
            else node.children.firstNotNullOfOrNull { find(it) }
        var node = roots.firstNotNullOfOrNull { find(it) } ?: error("\"$text\" is not on screen")
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("\"$text\" is not clickable")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Depth-first over the views. A view that is neither a Compose root nor a group adds nothing,
     * so plain TextView text is never collected.
     */
    private fun composeTexts(view: View): List<String> = when {
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node's own texts come before its children's, which keeps them in tree order. Unmerged
     * nodes keep a label apart from its container.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
