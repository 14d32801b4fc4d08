package statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.x_2
import app.signal.DisplayItem
import app.toolbar.BackAnimation
import app.toolbar.BackAnimations
import app.toolbar.BaseFragment
import ui.binding.FragmentStatisticsBinding
import m6.j1_2
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatisticsFragment : BaseFragment(), StatisticsAdapter.Listener {

    private var _binding: FragmentStatisticsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: StatisticsVM by viewModel()

    /**
     * Created with the fragment, so one adapter serves every view this fragment inflates.
     */
    private val adapter = StatisticsAdapter(this)

    override val backAnimation: BackAnimation
        get() = BackAnimations.horizontalBackAnimation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the returned view to container to the fragment manager.
        _binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showModel(model: DisplayItem.Chart) {
        ChartDialogFactory.create(model.subscription, model.type).u4(X0())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        (recycler.itemAnimator as? x_2)?.Y(false)

        recycler.adapter = adapter

        // Grid with a span count of two.
        recycler.layoutManager = GridLayoutManager(a3(), 2).apply {
            U = object : GridLayoutManager.d_2() {
                override fun f(position: Int): Int {
                    return adapter.T(position)
                }
            }
        }

        // Pad the root by the window insets on top and sides, keeping its own bottom padding
        j1_2.l2(root) { _, insets ->
            root.updatePadding(top = insets.t(), left = insets.r(), right = insets.s())
            insets
        }

        viewModel.uiState.observe(u1()) { state ->
            bindState(this, state)
        }
    }

    private fun bindState(binding: FragmentStatisticsBinding, state: StatisticsUiState) = with(binding) {
        adapter.R(state.data)
        // The placeholder shows exactly when the list is empty and hides again once items arrive.
        noData.isVisible = state.data.isEmpty()
    }
}
