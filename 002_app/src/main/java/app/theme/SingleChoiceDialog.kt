package app.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.DialogChoiceSingleBinding
import app.binding.RadioItemBinding
import kotlin.jvm.JvmStatic
import app.recycler.ResourceViewHolder

/**
 * Bottom sheet dialog with a list of options shown as [RadioButton]s, the selected one checked
 *
 */
class SingleChoiceDialog : BaseBottomSheetDialog() {

    companion object {

        /**
         * Tag to be used for [SingleChoiceDialog]
         */
        const val TAG = "SingleChoiceDialog"

        const val TITLE_KEY = "title"
        const val OPTIONS_KEY = "options"
        const val SELECTED_KEY = "selected"
        const val REQUEST_CODE_KEY = "request_code"

        /**
         * Creates new instance of dialog with all required arguments
         */
        @JvmStatic
        fun create(title: String?, options: Array<String>, selected: Int, target: Fragment?, code: Int) = SingleChoiceDialog().also {
            it.setTargetFragment(target, code)
            // The request code is also stored in the arguments, where onOptionSelected reads it
            // back.
            it.arguments = (bundleOf(
                    TITLE_KEY to title,
                    OPTIONS_KEY to options,
                    SELECTED_KEY to selected,
                    REQUEST_CODE_KEY to code
            ))
        }

        /**
         * Creates new instance of dialog
         * @param title Title to be presented to the user
         * @param options Options for user to choose
         * @param selected Selected option from the list
         */
        @JvmStatic
        fun newInstance(title: String?, options: Array<String>, selected: Int) = create(title, options, selected, null, -1)

        /**
         * Creates new instance of dialog
         * @param title Title to be presented to the user
         * @param options Options for user to choose
         * @param selected Selected option from the list
         * @param target Dialog's target
         */
        @JvmStatic
        fun newInstance(title: String?, options: Array<String>, selected: Int, target: Fragment?) = create(title, options, selected, target, -1)

        /**
         * Creates new instance of dialog
         *
         * @param options Options for user to choose
         * @param selected Selected option from the list
         */
        @JvmStatic
        fun newInstance(options: Array<String>, selected: Int) = create(null, options, selected, null, -1)

    }

    /**
     * Interface for callbacks when user selected an option
     */
    interface OnChoiceListener {

        /**
         * Called when user selected an option from available ones
         */
        fun onChoiceSelected(requestCode: Int, selectedIndex: Int, selectedOption: String)

    }

    private var binding: DialogChoiceSingleBinding? = null

    /**
     * Non-null binding while the view exists
     */
    private val viewBinding: DialogChoiceSingleBinding
        get() = binding!!

    private inner class ChoiceViewHolder(val radioButton: RadioButton) : ResourceViewHolder(radioButton, 0) {

        fun bind(option: String?, isSelected: Boolean, index: Int) {
            radioButton.text = option
            // The checked state is set on every bind because holders are reused; otherwise a
            // recycled button could keep an earlier row's check.
            radioButton.isChecked = isSelected
            radioButton.setOnClickListener {
                onOptionSelected(index)
            }
        }

    }

    private inner class SingleChoiceDialogAdapter(
            private val options: Array<String>,
            private val selectedIndex: Int
    ) : RecyclerView.Adapter<ChoiceViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
            val radioButton = RadioItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            ).radio

            return ChoiceViewHolder(radioButton)
        }

        override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
            // Only the row whose position equals selectedIndex is checked. A selected value of 2
            // checks the third option, while -1 or an index past the end checks none.
            holder.bind(options[position], position == selectedIndex, position)
        }

        override fun getItemCount() = options.size
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView assigns binding before onViewCreated, so the assertion holds.
        binding!!.apply {
            // A null title, as from the title-less newInstance, leaves the title empty.
            title.text = requireArguments().getString(TITLE_KEY)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(view.context)
                // A missing options array yields an empty list with no rows.
                val options = requireArguments().getStringArray(OPTIONS_KEY) ?: emptyArray()
                adapter = SingleChoiceDialogAdapter(options, requireArguments().getInt(SELECTED_KEY))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            DialogChoiceSingleBinding.inflate(inflater, container, false).also {
                binding = it
            }.root

    /**
     * Called whenever one of the options is clicked
     */
    private fun onOptionSelected(index: Int) {
        // The options come from the same arguments the adapter used, so the clicked index is
        // within this array.
        val options = requireArguments().getStringArray(OPTIONS_KEY)
        // Notify the first host that implements the listener
        when {
            // When neither candidate implements OnChoiceListener, the choice reaches no one, yet
            // dismiss() still runs. The is-check also fails on null, so a null candidate falls through
            // to the next branch.
            targetFragment != null && targetFragment is OnChoiceListener -> {
                val listener = targetFragment as? OnChoiceListener
                // The request code is the one given to create, and every newInstance overload
                // passes -1.
                listener!!.onChoiceSelected(requireArguments().getInt(REQUEST_CODE_KEY), index, options!![index])
            }
            activity != null && activity is OnChoiceListener -> {
                val listener = activity as? OnChoiceListener
                listener!!.onChoiceSelected(requireArguments().getInt(REQUEST_CODE_KEY), index, options!![index])
            }
        }
        dismiss()
    }
}
