/*
 * Shows the log settings screen from an XML preference resource and keeps the operator list's
 * summary set to the chosen entry's label, both when the view is created and each time the user
 * picks a new entry.
 */
package app.settings2

import android.os.Bundle
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.ui.settings.AppPreferences
import cz.lorrolin.netmonster.R
import presentation.applyWindowInsetsPadding

class LogSettingsFragment : SettingsBaseFragment() {

    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        addPreferencesFromResource(R.xml.preferences_log)
    }

    override fun getTitleRes(): Int {
        return R.string.drawer_log
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.applyWindowInsetsPadding(519)

        val operatorPreference = findPreference<ListPreference>("settings_log_operator_")
        if (operatorPreference != null) {
            val operators = resources.getStringArray(R.array.settings_log_operator_values)
            // The stored log operator is used directly as a position in the values array, so it
            // must lie between 0 and the array's last index.
            operatorPreference.setSummary(operators[AppPreferences.getLogOperator()])
            operatorPreference.setOnPreferenceChangeListener { preference, newValue ->
                updateLogOperatorSummary(operators, preference, newValue)
            }
        }
    }

    companion object {

        fun updateLogOperatorSummary(
            operators: Array<String>,
            newPreference: Preference,
            newValue: Any?,
        ): Boolean {
            // newValue must be the decimal text of an index into operators. For example, "2" shows
            // operators[2], and returning true lets the preference store the new value.
            val selectedIndex = Integer.valueOf(newValue.toString())
            newPreference.setSummary(operators[selectedIndex])
            return true
        }
    }
}
