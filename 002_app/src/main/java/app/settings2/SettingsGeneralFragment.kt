/*
 * Builds the general settings screen and connects each interactive preference to its own handler.
 * The SIM preference follows the choice LiveData of an activity-scoped view model and opens a
 * SingleChoiceDialog; the user's pick comes back through onChoiceSelected to the Processor. The
 * band preference opens a dialog in the child fragment manager, and the picked band returns as a
 * fragment result that applyBandLocation stores and shows. The TA and LTE-advanced preferences
 * update their summary or checked state when changed.
 */
package app.settings2

import android.os.Bundle
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.ui.click.BandInLocationDialog
import app.ui.settings.AppPreferences
import app.ui.settings.savedBand
import app.theme.SingleChoiceDialog
import app.theme.BaseBottomSheetDialog
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.BandInLocation
import cz.lorrolin.netmonster.model.displayNameRes
import app.belterix.Processor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import presentation.applyWindowInsetsPadding
import repo.LogRepository

class SettingsGeneralFragment : SettingsBaseFragment(), SingleChoiceDialog.OnChoiceListener {

    /**
     * Scoped to the hosting activity, so any SIM count or selection the activity posts reaches
     * this screen.
     */
    private val generalViewModel: ChoiceDialog by activityViewModel()
    private val settingsStore: LogRepository by inject()
    private val processor: Processor by inject()

    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        addPreferencesFromResource(R.xml.preferences_general)
    }

    override fun getTitleRes(): Int {
        return R.string.drawer_general
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.applyWindowInsetsPadding(519)

        val simPreference = findPreference<Preference>("settings_notification_sim")
        if (simPreference != null) {
            // Tied to the view's lifecycle, so updates stop once the view is destroyed. Each new
            // choice reapplies the summary and replaces the click listener.
            generalViewModel.choice.observe(viewLifecycleOwner) { choice ->
                updateSimPreference(simPreference, choice)
            }
        }

        val taPreference = findPreference<ListPreference>("general_ta_lte")
        if (taPreference != null) {
            val taValues = resources.getStringArray(R.array.settings_general_ta_values)
            // The stored TA setting selects one of two entries: 78 selects the first, and any
            // other value selects the second.
            if (AppPreferences.getTaLte() == 78) {
                taPreference.setSummary(taValues[0])
                taPreference.setValueIndex(0)
            } else {
                taPreference.setSummary(taValues[1])
                taPreference.setValueIndex(1)
            }
            taPreference.setOnPreferenceChangeListener { preference, newValue ->
                updateTaLteSummary(taPreference, taValues, preference, newValue)
            }
        }

        val lteAdvancedPreference = findPreference<SwitchPreferenceCompat>("settings_monitor_lte_advanced")
        if (lteAdvancedPreference != null) {
            lteAdvancedPreference.setOnPreferenceChangeListener { preference, newValue ->
                applyLteAdvanced(lteAdvancedPreference, preference, newValue)
            }
        }

        val bandPreference = findPreference<Preference>("settings_general_band")
        if (bandPreference != null) {
            bandPreference.setSummary(savedBand.displayNameRes)
            bandPreference.setOnPreferenceClickListener { preference ->
                showBandDialog(this@SettingsGeneralFragment, preference)
            }
        }

        // Registered on the child manager because showBandDialog shows the dialog there. Only
        // results sent there under the key "result" reach applyBandLocation.
        childFragmentManager.setFragmentResultListener("result", viewLifecycleOwner) { key, results ->
            applyBandLocation(this@SettingsGeneralFragment, key, results)
        }
    }

    private fun updateSimPreference(preference: Preference, choice: ChoiceDialog.Choice) {
        if (choice.simCount <= 1) {
            preference.isEnabled = false
            preference.setSummary(R.string.settings_notif_sim_disabled)
        } else {
            // A null selection falls back to 0, which becomes the number in the summary and gives
            // a preselected index of -1.
            val simSlot = choice.selectedSim ?: 0
            preference.setSummary(getString(R.string.settings_notif_sim_value, (simSlot).toString()))

            preference.setOnPreferenceClickListener {

                val sims = Array(choice.simCount) { getString(R.string.settings_notif_sim_value, (it + 1).toString()) }
                // Labels are numbered from 1, while the preselected index is the label number
                // minus one. For example, selectedSim 2 preselects index 1, whose label reads 2.
                val dialog = SingleChoiceDialog.create(null, sims, simSlot - 1, this@SettingsGeneralFragment, 0)
                dialog.showInManager(parentFragmentManager)
                true
            }
        }
    }

    private fun updateTaLteSummary(
        preference: ListPreference,
        values: Array<String>,
        newPreference: Preference,
        newValue: Any?,
    ): Boolean {
        // Non-numeric text becomes null and, like any value other than 78, shows the second entry.
        // Returning true lets the list save the new value.
        val value = newValue.toString().toIntOrNull()
        if (value == 78) {
            preference.setSummary(values[0])
        } else {
            preference.setSummary(values[1])
        }
        return true
    }

    private fun applyLteAdvanced(
        preference: SwitchPreferenceCompat,
        newPreference: Preference,
        newValue: Any?,
    ): Boolean {
        // The switch supplies a Boolean, which is written to AppPreferences as well as to the
        // switch's own state.
        val advanced = newValue as Boolean
        AppPreferences.setLteAdvanced(advanced)
        preference.setChecked(advanced)
        return true
    }

    private fun showBandDialog(fragment: SettingsGeneralFragment, preference: Preference): Boolean {
        val dialog: BaseBottomSheetDialog = BandInLocationDialog()
        dialog.showInManager(fragment.childFragmentManager)
        return true
    }

    fun applyBandLocation(
        fragment: SettingsGeneralFragment,
        key: String,
        results: Bundle,
    ) {
        // The result must carry a BandInLocation under "band_location". It becomes the shared
        // savedBand before being saved to the repository and shown as the summary.
        val band = results.getSerializable("band_location") as BandInLocation
        savedBand = band
        fragment.settingsStore.setCurrentBand(savedBand)
        fragment.findPreference<Preference>("settings_general_band")?.setSummary(band.displayNameRes)
    }

    /** The SIM chosen in the list: the notification and the monitor's first cell follow it. */
    override fun onChoiceSelected(requestCode: Int, selectedIndex: Int, selectedOption: String) {
        // selectedIndex is the zero-based row in the list, one less than the number shown in its
        // label.
        processor.onSubscriptionChanged(selectedIndex)
    }
}
