package cz.lorrolin.kotlin.presentation.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import cz.lorrolin.kotlin.util.tintMenuIcons
import cz.lorrolin.netmonster.R

/**
 * [BaseActivity] extension that uses [Toolbar] with id [R.id.toolbar] as support action bar
 * when the layout contains it. Access toolbar via [getToolbar].
 */
abstract class BaseToolbarActivity : BaseActivity() {

    /**
     * Looked up once, on first access. An access before setContentView caches null for good. A
     * view that is not a Toolbar also gives null.
     */
    private val toolbarLazy = lazy { findViewById<View>(R.id.toolbar) as? Toolbar }

    /**
     * Returns toolbar or null when the layout does not contain one.
     */
    open fun getToolbar(): Toolbar? = toolbarLazy.value


    /**
     * @see [ActionBar.getTitle]
     */
    fun getToolbarTitle() = getSupportActionBar()?.title

    /**
     * @see [ActionBar.getSubtitle]
     */
    fun getToolbarSubtitle() = getSupportActionBar()?.subtitle

    /**
     * Handles navigation up inside activity, by default it is handled via onBackPressed()
     */
    protected open fun onToolbarNavigateUp() {
        // By default, up behaves like back, so a BaseFragment can intercept it through
        // onBackPressed.
        onBackPressed()
    }

    /**
     * @see [ActionBar.setSubtitle]
     */
    fun setToolbarSubtitle(text: CharSequence?) {
        getSupportActionBar()?.subtitle = text
    }

    /**
     * @see [ActionBar.setTitle]
     */
    fun setToolbarTitle(@StringRes textRes: Int) {
        setToolbarTitle(getString(textRes))
    }

    /**
     * @see [ActionBar.setTitle]
     */
    fun setToolbarTitle(text: CharSequence?) {
        getSupportActionBar()?.title = text
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Tinting runs after super so that items added there are tinted too. The result of super
        // is returned unchanged.
        val menuBool = super.onCreateOptionsMenu(menu)
        tintMenuIcons(this, menu)
        return menuBool
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onToolbarNavigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * onPostCreate runs after onCreate has inflated the layout, so the toolbar can be found. Up is
     * enabled on any support action bar, even one that comes from the theme.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getToolbar()?.let { toolbar ->
            setSupportActionBar(toolbar)
        }
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
    }

}
