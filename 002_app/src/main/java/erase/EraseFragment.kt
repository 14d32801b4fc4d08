/*
 * Screen for erasing stored cells. The user picks an erase filter and the operators to erase, and
 * the fragment forwards each choice to EraseViewModel. The view model's operators and loading
 * LiveData drive the adapter, the select-all checkbox and the progress bar. erase() returns a
 * LiveData of UiState, and the Done body is formatted as a number and shown in a snackbar. The
 * companion helpers take the fragment explicitly, and the binding exists only between onCreateView
 * and onDestroyView.
 */
package erase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.state.UiState
import app.toolbar.BaseToolbarFragment
import app.ui.settings.AppPreferences
import com.google.android.material.snackbar.Snackbar
import cz.lorrolin.netmonster.R
import erase2.EraseModel
import export.model.EraseFilter
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.setInsetPaddings
import ui.binding.Position
import java.text.NumberFormat

/**
 * Lets the user erase stored cells from the database
 */
class EraseFragment : BaseToolbarFragment(), OperatorAdapter.Listener  {

    companion object {

        /**
         * Visibility value assigned to the operator layout whenever it should be hidden.
         */
        private const val visibilityGone = 8

        private fun onAllCheckedToggled(
            fragment: EraseFragment,
            button: CompoundButton,
            checked: Boolean
        ) {
            if (checked) {
                fragment.viewModel.selectAll()
            } else {
                fragment.viewModel.unselectAll()
            }
        }

        private fun onEraseTypeSelected(fragment: EraseFragment, group: RadioGroup, checkedId: Int) {
            // An unrecognised radio ID maps to null and leaves the view model's erase type
            // unchanged.
            val type = when (checkedId) {
                R.id.erase_all -> EraseFilter.EVERYTHING
                R.id.erase_logged -> EraseFilter.LOGGED
                R.id.erase_imported -> EraseFilter.IMPORTED
                else -> null
            }

            if (type != null) {
                fragment.viewModel.setEraseType(type)
            }

        }

        private fun onOperatorsLoaded(
            fragment: EraseFragment,
            binding: Position,
            list: List<EraseModel>
        ) {
            fragment.adapter.submitList(list)

            // For example, with two operators where one is unchecked, allChecked is true and
            // setSelectAllChecked leaves the checkbox unchecked. An empty list also leaves it
            // unchecked.
            val allChecked = list.isEmpty() || list.any { !it.checked }
            fragment.setSelectAllChecked(allChecked)

            binding.operatorLayout.visibility = if (list.isEmpty()) visibilityGone else View.VISIBLE
        }

        private fun onLoadingChanged(
            binding: Position,
            fragment: EraseFragment,
            loading: Boolean
        ) {
            if (loading) {
                binding.progress.show()
            } else {
                binding.progress.hide()
            }

            // Hides the operator list whenever the adapter holds no items, regardless of whether
            // loading is on or off.
            binding.operatorLayout.visibility = if (fragment.adapter.itemCount == 0) visibilityGone else View.VISIBLE
        }

        private fun onEraseClicked(
            fragment: EraseFragment,
            binding: Position,
            view: View
        ) {
            // If no operator is selected, nothing is erased and the user only sees a snackbar.
            if (fragment.viewModel.hasSelection()) {
                fragment.viewModel.erase()
                    .observe(
                        fragment.viewLifecycleOwner,
                        UiState.StateObserver {
                            onEraseStateChanged(binding, fragment, it)
                        }
                    )
            } else {
                val snackbar = Snackbar.make(
                    fragment.getBinding().coordinator,
                    R.string.database_erase_select_operator,
                    Snackbar.LENGTH_LONG
                )
                snackbar.show()
            }
        }

        private fun onEraseStateChanged(
            binding: Position,
            fragment: EraseFragment,
            state: UiState<*>
        ) {
            val loading = state is UiState.Loading<*>

            if (loading) {
                binding.progress.show()
            } else {
                binding.progress.hide()
            }
            // Blocks repeated taps on the erase button while an erase is in progress.
            binding.erase.isClickable = !loading

            if (state is UiState.Done<*>) {
                val snackbar = Snackbar.make(
                    fragment.getBinding().coordinator,
                    fragment.getString(R.string.erase_success, fragment.numberFormat.format(state.body)),
                    Snackbar.LENGTH_SHORT
                )
                snackbar.show()
                // Clears every selection once the erase has finished.
                fragment.viewModel.unselectAll()
            }
        }
    }

    private var binding: Position? = null

    private val viewModel: EraseViewModel by viewModel()
    private val numberFormat = NumberFormat.getNumberInstance()
    private val adapter = OperatorAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, and kept in the field until onDestroyView.
        val currentBinding = Position.inflate(inflater, null, false).also {
            this.binding = it
        }
        return currentBinding.root
    }

    override val toolbarLayoutRes: Int?
        get() = R.string.toolbar_database_erase

    override fun onDestroyView() {
        // The binding is cleared so no views are held after the view is destroyed; getBinding()
        // throws from this point on.
        binding = null
        super.onDestroyView()
    }

    private fun getBinding(): Position {
        // Throws if called before onCreateView or after onDestroyView.
        return binding!!
    }

    private fun setSelectAllChecked(value: Boolean) = getBinding().apply {
        // Detach the listener temporarily
        selectAll.setOnCheckedChangeListener(null)
        selectAll.checked = !value // checked only when every operator is selected
        // The listener is reattached only after the value is set, so the programmatic change does
        // not call selectAll() or unselectAll().
        selectAll.setOnCheckedChangeListener { button, checked ->
            onAllCheckedToggled(this@EraseFragment, button, checked)
        }
    }

    override fun onOperatorChecked(model: EraseModel, checked: Boolean) {
        // Operators are identified to the view model by their PLMN id.
        viewModel.setOperatorChecked(model.option.plmn.id, checked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val binding = this.getBinding()
        super.onViewCreated(view, savedInstanceState)


        getBaseActivity()?.setSupportActionBar(binding.toolbar)

        getBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val recyclerView = binding.recycler
        recyclerView.adapter = adapter
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.selectAll.setTitleAndDescription(getString(R.string.database_erase_all), null)

        binding.eraseType.setOnCheckedChangeListener { group, checkedId ->
            onEraseTypeSelected(this, group, checkedId)
        }
        // Both observers are bound to viewLifecycleOwner, so they stop together with the view
        // whose binding they capture.
        viewModel.operators.observe(viewLifecycleOwner) { onOperatorsLoaded(this, binding, it) }
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(binding, this, it) }
        // The radio group listener is already attached, so checking the saved filter here also
        // passes it to the view model through setEraseType.
        binding.eraseType.check(
            when (AppPreferences.getEraseFilter()) {
                EraseFilter.LOGGED -> R.id.erase_logged
                EraseFilter.IMPORTED -> R.id.erase_imported
                EraseFilter.EVERYTHING -> R.id.erase_all
            }
        )
        binding.erase.setOnClickListener { onEraseClicked(this, binding, it) }
        recyclerView.setInsetPaddings(
            right = requireContext().resources.getDimensionPixelSize(R.dimen.space_72)
        )
    }

}
