/*
 * Builds the map tab around one view model that this fragment owns and its map child shares. It
 * adds the map and location children once, mirrors the filter state into the filter bar and shows
 * the selected pin in a card. Filter edits from the reset button and the technology dialog go back
 * into the view model, which republishes the filter and selection to these observers.
 */
package app.map

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.filter.FilterTechnologyFragment
import app.toolbar.BaseFragment
import app.ui.settings.mapTechnologies
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import map.model.ShownPin
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.MapFragmentBinding

/**
 * The map tab: hosts the map ([MapDisplayFragment]), the user's position ([MapLocationFragment]), the filter bar
 * of [MapViewModel] and the card of the selected pin ([PinInfoHolder]).
 */
class MapFragment : BaseFragment(), FilterTechnologyFragment.TechnologySelectionListener {

    private val viewModel: MapViewModel by viewModel()

    private var pinInfoHolder: PinInfoHolder? = null

    override fun getLayoutResId(): Int = R.layout.fragment_map

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MapFragmentBinding.bind(view)
        // Children are added only when none exist, so fragments restored after recreation are kept
        // rather than replaced.
        if (childFragmentManager.findFragmentById(R.id.map_container) == null) {
            childFragmentManager.commit {
                replace(R.id.map_container, MapDisplayFragment())
                replace(R.id.sheet_container, MapLocationFragment())
            }
        }
        with(binding.filterLayout) {
            root.setOnClickListener { showDetailDialog() }
            clearFilter.setOnClickListener { resetFilters() }
            // Each label falls back to its "all" string while that part of the filter is off; the
            // clear button and divider show only while the filter is active.
            viewModel.filterLiveData.observe(viewLifecycleOwner) { filter ->
                filterLabel.text = if (filter.operatorsActive) filter.operators else getString(R.string.map_filter_all_operators)
                filterNetworks.text = if (filter.technologyActive) filter.technologies else getString(R.string.map_filter_all_technologies)
                clearFilter.isVisible = filter.active
                divider.isVisible = filter.active
            }
        }
        // Does nothing if the container holds no MapDisplayFragment; a false result for a missing
        // location is ignored.
        binding.myLocation.setOnClickListener {
            (childFragmentManager.findFragmentById(R.id.map_container) as? MapDisplayFragment)?.moveToMyLocation()
        }
        binding.cardLayout.close.setOnClickListener { viewModel.clearSelection() }
        pinInfoHolder = PinInfoHolder(binding.cardLayout)
        viewModel.selectedPins.observe(viewLifecycleOwner) { showPin(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so the holder no longer references its views; showPin then does
        // nothing until the next view is created.
        pinInfoHolder = null
    }

    fun showPin(pin: ShownPin?) {
        pinInfoHolder?.bind(requireActivity(), pin)
    }

    private fun showDetailDialog() {
        FilterTechnologyFragment.newInstance(mapTechnologies)
            .show(childFragmentManager, FilterTechnologyFragment::class.java.name)
    }

    private fun resetFilters() {
        viewModel.setTechnologies(Technology.defaults())
        viewModel.setOperators(emptyList())
    }

    override fun onTechnologiesSelected(technologies: List<Technology>) {
        viewModel.setTechnologies(technologies)
    }
}
