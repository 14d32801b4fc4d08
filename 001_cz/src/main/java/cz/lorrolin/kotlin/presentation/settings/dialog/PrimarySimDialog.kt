/*
 * Shows a dialog of SIM subscriptions as radio rows, so the user can pick the one used for
 * notifications. Rows come from the shared view model's subscriptions LiveData and are diffed into
 * a ListAdapter. Tapping a row sends its position to vm.selectedSubscription. OK reads that
 * selection, writes it to notificationSubscription and to preferences, then dismisses; Cancel
 * changes neither. The binding exists only from onCreateDialog on, so nothing may read binding
 * earlier.
 */
package cz.lorrolin.kotlin.presentation.settings.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.ListBinding
import app.binding.RadioButtonBinding
import cz.lorrolin.kotlin.presentation.settings.SettingsViewModel
import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.holder.base.ResourceViewHolder
import cz.lorrolin.netmonster.utils.PreferenceUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PrimarySimDialog : DialogFragment() {

    /**
     * Assigned in onCreateDialog; the binding getter below throws if read while this is still
     * null.
     */
    private var _binding: ListBinding? = null

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so selection state is
     * shared with the settings screen.
     */
    private val vm: SettingsViewModel by sharedViewModel()

    private val binding: ListBinding
        get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the AlertDialog takes ownership of the root view.
        _binding = ListBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        bindAdapter(binding)

        return AlertDialog.Builder(requireContext())
                .setView(binding.root)
                .setPositiveButton(android.R.string.ok) { _, _ -> applySelectedSim() }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
    }

    private fun bindAdapter(binding: ListBinding) {
        with(binding) {
            val adapter = SimListAdapter(this@PrimarySimDialog)
            recyclerView.adapter = adapter
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.apply { supportsChangeAnimations = false }

            // Each emission replaces the whole list; DIFF_CALLBACK decides which rows actually
            // rebind.
            vm.subscriptions.observe(this@PrimarySimDialog, Observer(adapter::submitList))
        }
    }

    /**
     * User clicked confirm button
     */
    private fun applySelectedSim() {
        // Precondition: the selection value must be a non-null Int, otherwise this cast throws
        // before anything is saved.
        val selectedSubscriptionId = vm.selectedSubscription.value as Int
        vm.notificationSubscription.value = selectedSubscriptionId
        // Stored in preferences as well as in the LiveData, so the choice outlives the view model.
        PreferenceUtils.setNotificationSim(selectedSubscriptionId)

        dismiss()
    }

    /**
     * Triggered when [item] is selected
     */
    private fun selectItem(index: Int, item: SettingsViewModel.SettingsCategory) {
        // Selection is keyed by list position; the item argument is not passed on.
        vm.selectedSubscription.select(index)
    }

    fun show(manager: FragmentManager) {
        // A fixed tag from the class name lets the fragment manager find this dialog by tag.
        super.show(manager, PrimarySimDialog::class.java.simpleName)
    }

    private class SimListAdapter(
            private val listener: PrimarySimDialog
    ) : ListAdapter<SettingsViewModel.SettingsCategory, VH>(DIFF_CALLBACK) {

        companion object {
            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SettingsViewModel.SettingsCategory>() {

                override fun areItemsTheSame(oldItem: SettingsViewModel.SettingsCategory, newItem: SettingsViewModel.SettingsCategory): Boolean {
                    // Rows are identified by subscriptionId; the full equality below then decides
                    // whether a matching row rebinds, for example when only its selected flag
                    // changed.
                    return oldItem.subscriptionId == newItem.subscriptionId
                }

                override fun areContentsTheSame(oldItem: SettingsViewModel.SettingsCategory, newItem: SettingsViewModel.SettingsCategory): Boolean {
                    return oldItem == newItem
                }

            }
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH.create(listener, parent)

    }

    private class VH(
            private val listener: PrimarySimDialog,
            private val view: ExtendedRadioButton
    ) : ResourceViewHolder(view) {

        companion object {
            fun create(listener: PrimarySimDialog, parent: ViewGroup): VH {
                // Inflated against the parent for layout params but not attached, since
                // RecyclerView attaches holders itself.
                return VH(listener, RadioButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: SettingsViewModel.SettingsCategory) {
            // The hint shows the slot number when slotIndex is known, otherwise the subscription
            // id.
            view.binding.run {
                // Radio
                radio.isChecked = item.selected

                // Hint
                hint.text = if (item.slotIndex == null) getFormattedString(R.string.settings_sim_subscription_id, item.subscriptionId)
                else getFormattedString(R.string.settings_sim_slot, item.slotIndex.toString())

                // Title
                title.text = buildString {
                    // Title fallback order: SIM operator name, then SIM PLMN, then network
                    // operator name, then network PLMN.
                    val ui = item.simOperator?.getLongNameAndIso()
                    if (ui != null) {
                        append(ui)
                    } else {
                        val display = item.simPlmn?.formatPlmn(" ")
                        if (display != null) {
                            append(display)
                        }
                    }

                    // Network data is used only when neither SIM source wrote anything.
                    if (isEmpty()) {
                        val sub = item.networkOperator?.getLongNameAndIso()
                        if (sub != null) {
                            append(sub)
                        } else {
                            val plmn = item.networkPlmn?.formatPlmn(" ")
                            if (plmn != null) {
                                append(plmn)
                            }
                        }
                    }

                    // The type title is appended only after a name; with no operator data at all
                    // the title stays empty, with no spacing and no type.
                    if (isNotEmpty()) {
                        append(getString(R.string.spacing_string))
                        append(getString(item.type.titleRes))
                    }
                }

                root.setOnClickListener {
                    // The position is read at click time, so it follows later list diffs; it can
                    // be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    listener.selectItem(bindingAdapterPosition, item)
                }
            }
        }

    }
}
