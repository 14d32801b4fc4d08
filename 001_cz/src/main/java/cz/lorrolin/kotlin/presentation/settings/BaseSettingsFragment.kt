/*
 * Base for preference screens: on each start it makes the layout's toolbar the action bar with an
 * up arrow and titles the collapsing toolbar from the subclass's string resource, and it offers a
 * helper that maps list preference choices onto a string array.
 */
package cz.lorrolin.kotlin.presentation.settings

import androidx.annotation.ArrayRes
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import cz.lorrolin.netmonster.R

abstract class BaseSettingsFragment : PreferenceFragmentCompat() {

    abstract val toolbarTitle: Int

    override fun onStart() {
        super.onStart()
        // Skipped when the view has no toolbar or the host is not an AppCompatActivity.
        view?.findViewById<MaterialToolbar>(R.id.toolbar)?.let { toolbar ->
            (activity as? AppCompatActivity)?.apply {
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }

        view?.findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout)?.also {
            it.title = getString(toolbarTitle)
        }

    }

    protected fun setupListPreference(preferenceKey: String, @ArrayRes valuesRes: Int, selectedPosition: Int){
        findPreference<ListPreference?>(preferenceKey)?.also {
            val values = resources.getStringArray(valuesRes)
            // selectedPosition must be a valid index into the array.
            it.value = values[selectedPosition]
            it.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, selectedIndex ->
                val index = Integer.valueOf(selectedIndex.toString())
                it.value = values[index]
                // False stops the framework from applying newValue; the mapped value set above is
                // what remains.
                false
            }
        }
    }



}
