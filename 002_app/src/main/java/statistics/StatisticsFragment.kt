/*
 * Shows statistics in a two-column grid driven by StatisticsVM's uiState, and opens a chart dialog
 * when the adapter reports a chart. The binding lives only between onCreateView and onDestroyView.
 * onViewCreated wires the recycler, its span lookup, the insets listener and the state observer.
 * Each new state replaces the adapter list and toggles the empty label.
 */
package statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.signal.DisplayItem
import androidx.activity.BackEventCompat
import androidx.core.view.ViewCompat
import app.toolbar.horizontalBackAnimation
import app.toolbar.BaseFragment
import ui.binding.FragmentStatisticsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatisticsFragment : BaseFragment(), StatisticsAdapter.Listener {

    private var _binding: FragmentStatisticsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears the backing field.
     */
    private val binding get() = _binding!!

    private val viewModel: StatisticsVM by viewModel()

    private val adapter = StatisticsAdapter(this)

    override val backAnimation: (View, BackEventCompat) -> Unit
        get() = horizontalBackAnimation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached here to stop
        // it holding the destroyed recycler.
        binding.recycler.adapter = null
        _binding = null
    }

    override fun showModel(model: DisplayItem.Chart) {
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        ChartDialogFactory.create(model.subscription, model.type).showInManager(childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        (recycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        recycler.adapter = adapter

        // Grid with a span count of two: a chart (view type 1) takes one span, a header (2) both.
        recycler.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The view type number is used directly as the span size, so any view type
                    // must stay at 1 or 2.
                    return adapter.viewTypeFor(position)
                }
            }
        }

        // Pad the root by the window insets on top and sides, keeping its own bottom padding
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            root.updatePadding(top = insets.systemWindowInsetTop, left = insets.systemWindowInsetLeft, right = insets.systemWindowInsetRight)
            // The insets are returned unconsumed so that child views still receive them.
            insets
        }

        // Observing with viewLifecycleOwner stops updates once the view and its binding are gone.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            bindState(this, state)
        }
    }

    private fun bindState(binding: FragmentStatisticsBinding, state: StatisticsUiState) = with(binding) {
        adapter.submitList(state.data)
        noData.isVisible = state.data.isEmpty()
    }
}
