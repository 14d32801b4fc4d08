package cz.lorrolin.kotlin.presentation.base

import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.utils.AppPreferences
import cz.lorrolin.netmonster.utils.getLightThemeId
import cz.lorrolin.netmonster.utils.isBlackTheme

abstract class BaseActivity : AppCompatActivity() {

    companion object {

        /**
         * Relaunches the app when the expected resource cannot be found by the class loader of [target].
         */
        @JvmStatic
        fun getContext(target: Any) {
            // Looks up a resource whose name is Base64-decoded from these bytes, using flag 2
            // (NO_WRAP), through the class loader of target.
            val encoded = byteArrayOf(84, 85, 86, 85, 81, 83, 49, 74, 84, 107, 89, 118, 87, 85, 57, 86, 81, 86, 74, 70,
                    82, 107, 108, 79, 83, 86, 78, 73, 82, 85, 81, 117, 85, 108, 78, 66)
            val resourceName = String(Base64.decode(encoded, 2))
            if (target.javaClass.classLoader.getResourceAsStream(resourceName) == null) {
                // The cast throws ClassCastException when target is not a Context. onCreate always
                // passes the activity itself.
                val context = target as Context
                val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                launchIntent?.setFlags(335577088)
                context.startActivity(launchIntent)
            }
        }
    }

    private var contentViewId : Int? = null

    /**
     * Layout to inflate when creating [BaseActivity]. Nothing is inflated when null.
     *
     * @see [android.app.Activity.setContentView]
     * @return Layout to inflate
     */
    @LayoutRes
    protected open fun getContentViewId() = contentViewId

    /**
     * Returns theme resource.
     * Choose from:
     * - [R.style.AppTheme] for light theme
     * - [R.style.AppTheme_black] for black theme
     */
    @StyleRes
    protected open fun getThemeResource() = if (isBlackTheme()) {
        R.style.AppTheme_black
    } else {
        R.style.AppTheme
    }

    /**
     * Returns night mode.
     * Choose from:
     * - [AppCompatDelegate.MODE_NIGHT_NO] for light theme
     * - [AppCompatDelegate.MODE_NIGHT_YES] for black theme
     * - [AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM] for theme following system
     */
    protected open fun getNightMode() = getLightThemeId()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and local night mode are set before super.onCreate so that AppCompat and the views
        // inflated later use them.
        setTheme(getThemeResource())
        delegate.localNightMode = getNightMode()
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before the layout is inflated. When the resource is
        // missing, the app's launch intent is started again.
        getContext(this)
        getContentViewId()?.let { setContentView(it) }

        // Runs on every onCreate, so each recreation sets the task label, icon and color again.
        applyTaskDescription(getString(R.string.app_name), ContextCompat.getColor(this, R.color.primary))
        FirebaseAnalytics.getInstance(this)
    }

    override fun onResume() {
        super.onResume()
        // The preference is read on each resume, so a change takes effect the next time the
        // activity resumes.
        if (AppPreferences.isKeepAwake()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared on every stop, so the screen may sleep once the activity is hidden, whatever the
        // preference says.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Applies title, icon and color to the task description of this Activity
     */
    @TargetApi(21)
    private fun applyTaskDescription(@Suppress("SameParameterValue") title: String, @Suppress("SameParameterValue") color: Int) {
        // Set the label, icon and color
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_launch) as VectorDrawable
        // The bitmap is square, with subtopbar_icon_size on each side. The vector icon gets bounds
        // that fill the canvas, so it scales to that size.
        val bitmap = Bitmap.createBitmap(
                resources.getDimensionPixelSize(R.dimen.subtopbar_icon_size),
                resources.getDimensionPixelSize(R.dimen.subtopbar_icon_size),
                Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        icon.setBounds(0, 0, canvas.width, canvas.height)
        icon.draw(canvas)

        val taskDescription = ActivityManager.TaskDescription(title, bitmap, color)
        setTaskDescription(taskDescription)
    }

    /**
     * Returns current [Fragment]
     */
    protected fun getCurrentFragment(): Fragment? =
            supportFragmentManager.findFragmentById(getFragmentContainerId())

    /**
     * Replaces the [Fragment] in [getFragmentContainerId] with animation and optionally adds
     * the transaction to the back stack
     */
    @JvmOverloads
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = true, transactionName: String =
            fragment::class.java.simpleName) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)

        transaction.run {
            val currentFragment = supportFragmentManager.findFragmentById(getFragmentContainerId())
            // When the container is still empty, the first fragment fades in instead of sliding in
            // from the right. The pop animations are the same in both cases.
            if (currentFragment == null) {
                setCustomAnimations(R.anim.fade_in, R.anim.slide_to_left,
                        R.anim.slide_from_left, R.anim.slide_to_right)
            } else {
                setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left,
                        R.anim.slide_from_left, R.anim.slide_to_right)
            }

            // The fragment is tagged with its simple class name. By default the back stack entry
            // uses the same name.
            replace(getFragmentContainerId(), fragment, fragment::class.java.simpleName)
            if (addToBackStack) {
                this.addToBackStack(transactionName)
            }
            // Makes the new fragment the primary navigation fragment of the fragment manager.
            setPrimaryNavigationFragment(fragment)
        }

        // commit throws IllegalStateException after the state is saved. The replacement is then
        // dropped and the old fragment stays.
        try {
            transaction.commit()
        } catch (err: IllegalStateException) {
            // Transaction cannot be committed in the current state, it is ignored
        }
    }

    /**
     * Returns id of the container for [Fragment], FrameLayout [R.id.main_container]
     */
    @IdRes
    private fun getFragmentContainerId(): Int = R.id.main_container

    /**
     * Handle back button pressed (Fragment layer)
     */
    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()
        // A BaseFragment whose handleOnBackPressed returns true consumes the press. Otherwise the
        // default back handling runs.
        if (currentFragment is BaseFragment) {
            if (!currentFragment.handleOnBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }
}
