/*
 * Shows a bottom sheet with two Manta switches, four bulleted descriptions and, on some devices, a
 * battery-optimization warning. Each switch writes its AppPreferences value as soon as it is
 * toggled, so a change is kept even if the user then cancels. Only the OK button reports
 * confirmation to the activity-scoped MonitorViewModel before closing. Cancel just dismisses.
 */
package presentation.monitor.dialog

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.cursor.openUrl
import app.theme.BaseBottomSheetDialog
import app.ui.settings.AppPreferences
import cz.lorrolin.netmonster.R
import monitor.MonitorViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.binding.MantaDialogBinding

internal class MonitorMantaDialog : BaseBottomSheetDialog() {

    /**
     * Set in onCreateView. Reading binding before that throws because of the !!.
     */
    private var _binding: MantaDialogBinding? = null
    private val binding: MantaDialogBinding
        get() = _binding!!

    /**
     * Scoped to the host activity, so this dialog and the activity share one MonitorViewModel.
     */
    private val viewModel by activityViewModel<MonitorViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        _binding = MantaDialogBinding.inflateAttached(inflater, container, false)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each switch state is set before its listener is attached, so the initial value is not
        // written back to preferences.
        binding.autoStopSwitch.checked = AppPreferences.isMantaAutoStop()
        binding.autoStopSwitch.setOnCheckedChangeListener(::onFirstSwitchChanged)
        binding.smartPauseSwitch.checked = AppPreferences.isMantaSmartPause()
        binding.smartPauseSwitch.setOnCheckedChangeListener(::onSecondSwitchChanged)

        // Add bullet to every description
        val padding = requireContext().resources.getDimensionPixelSize(R.dimen.space_8)
        // Each description gets a BulletSpan with a space_8 gap, colored with textOption1's
        // default text color. SpannedString makes an immutable copy of the builder.
        binding.textOption1.text = SpannedString(SpannableStringBuilder().apply {
            append(
                getText(R.string.manta_description_1),
                BulletSpan(padding, binding.textOption1.textColors.defaultColor),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        })
        binding.textOption2.text = SpannedString(SpannableStringBuilder().apply {
            append(
                getText(R.string.manta_description_2),
                BulletSpan(padding, binding.textOption1.textColors.defaultColor),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        })
        binding.textOption3.text = SpannedString(SpannableStringBuilder().apply {
            append(
                getText(R.string.manta_description_3),
                BulletSpan(padding, binding.textOption1.textColors.defaultColor),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        })
        binding.textOption4.text = SpannedString(SpannableStringBuilder().apply {
            append(
                getText(R.string.manta_description_4),
                BulletSpan(padding, binding.textOption1.textColors.defaultColor),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        })

        // Click events
        binding.cancelButton.setOnClickListener { dismiss() }
        // The warning is visible only when the lowercased manufacturer name is in
        // ModuleRequest.manufacturers and the warning preference is still on.
        binding.warning.root.isVisible = Build.MANUFACTURER.lowercase() in ModuleRequest.manufacturers
                && AppPreferences.isBatteryOptimizationWarning()
        binding.warning.dismiss.setOnClickListener {
            // Clearing the preference keeps the warning hidden the next time the dialog opens.
            AppPreferences.setBatteryOptimizationWarning(false)
            binding.warning.root.isVisible = false
        }
        binding.warning.show.setOnClickListener {
            "https://dontkillmyapp.com/${Build.MANUFACTURER.lowercase()}".openUrl(requireContext())
        }
        binding.okButton.setOnClickListener {
            // The view model is notified before the dialog closes.
            viewModel.onMantaConfirmed()
            dismiss()
        }
    }

    private fun onFirstSwitchChanged(view: CompoundButton, checked: Boolean) {
        AppPreferences.setMantaAutoStop(checked)
    }

    private fun onSecondSwitchChanged(view: CompoundButton, checked: Boolean) {
        AppPreferences.setMantaSmartPause(checked)
    }
}
