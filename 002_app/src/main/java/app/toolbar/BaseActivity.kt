/*
 * Base activity setup: onCreate sets the theme and night mode before super.onCreate, optionally
 * sets a layout, and gives the recents task a label, colour and an icon drawn from a vector. The
 * keep-screen-on flag is added in onResume when the preference is on and cleared in onStop.
 */
package app.toolbar

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.view.WindowManager
import com.google.firebase.analytics.FirebaseAnalytics
import cz.lorrolin.netmonster.R
import androidx.appcompat.app.AppCompatActivity
import app.ui.settings.AppPreferences
import app.ui.settings.primaryBand

/**
 * Base activity applying theme, content layout and task description.
 */
abstract class BaseActivity(contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId) {

    open val layoutResId: Int? = null


    /**
     * Resource id of the theme set on creation.
     */
    override fun getThemeResId(): Int {
        return ThemeStyles.getNetMonster3Style()
    }

    /**
     * Used to determine the default theme to apply
     */
    open fun getDefaultTheme(): Int {
        return primaryBand
    }

    /**
     * Sets label, icon and color of the task description.
     */
    private fun applyTaskDescription(label: String, color: Int) {
        val vectorDrawable = getDrawable(R.drawable.vector_splash) as VectorDrawable?
        val bitmap = Bitmap.createBitmap(
            resources.getDimensionPixelSize(R.dimen.space_48),
            resources.getDimensionPixelSize(R.dimen.space_48),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds span the whole bitmap, so the icon is scaled to fill the 48 square; a null
        // drawable throws here.
        vectorDrawable!!.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        setTaskDescription(ActivityManager.TaskDescription(label, bitmap, color))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and night mode must be set before super.onCreate so the first inflation already
        // uses them.
        setTheme(getThemeResId())
        delegate.localNightMode = getDefaultTheme()
        super.onCreate(savedInstanceState)
        // When layoutResId is null, only the layout passed to the constructor, if any, is shown.
        layoutResId?.let { setContentView(it) }

        applyTaskDescription(
            getString(R.string.app_name),
            getColor(R.color.ntm_green)
        )

        FirebaseAnalytics.getInstance(this)
    }

    override fun onResume() {
        super.onResume()

        if (AppPreferences.isKeepAwake()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared every time so the flag never outlives visibility; onResume adds it again if the
        // preference is still on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

}
