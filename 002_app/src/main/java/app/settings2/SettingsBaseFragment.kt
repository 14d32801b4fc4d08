/*
 * Base for preference screens that share a collapsing toolbar layout. In onStart it makes the
 * view's toolbar the activity's action bar and links it to navigation when the host is
 * MainActivity. It also titles the collapsing layout from getTitleRes and tints the navigation
 * icon, while onViewCreated attaches the vertical back animation. Subclasses call
 * initListPreference to keep a list's summary in step with its chosen entry.
 */
package app.settings2

import android.os.Bundle
import android.view.View
import androidx.annotation.ArrayRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ui.NavigationUI
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.toolbar.attachBackAnimation
import app.toolbar.verticalBackAnimation
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.R

abstract class SettingsBaseFragment : PreferenceFragmentCompat() {

    /**
     * String resource id used as the collapsing toolbar title each time the fragment starts.
     */
    abstract fun getTitleRes(): Int

    override fun onStart() {
        super.onStart()
        view?.findViewById<MaterialToolbar>(R.id.toolbar)?.also { toolbarView ->
            val activity = activity
            if (activity is AppCompatActivity) {
                val navConfig = activity as? MainActivity
                activity.setSupportActionBar(toolbarView)
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                // Hosts other than MainActivity still get the up arrow, but no navigation
                // controller wiring.
                if (navConfig != null) {
                    NavigationUI.setupWithNavController(toolbarView, navConfig.navController, navConfig.appBarConfiguration)
                }
            }
        }

        view?.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)?.also {
            it.title = getString(getTitleRes())
        }

        // Set red icon
        view?.findViewById<MaterialToolbar>(R.id.toolbar)?.also { toolbar ->
            toolbar.setNavigationIconTint(requireContext().getColor(R.color.ntm_error))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachBackAnimation(view, verticalBackAnimation)
    }

    /**
     * pos is the index of the entry shown at first and must lie within the array.
     */
    protected fun initListPreference(preferenceKey: String, @ArrayRes arrayRes: Int, pos: Int) {
        findPreference<ListPreference>(preferenceKey)?.also {
            val items = resources.getStringArray(arrayRes)
            it.summary = items[pos]
            it.setOnPreferenceChangeListener { _, newValue ->
                // New value is the index of the selected item
                it.summary = items[Integer.valueOf(newValue.toString())]
                true
            }
        }
    }
}
