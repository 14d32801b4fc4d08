package app.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import app.filter.FilterTechnologyFragment
import app.toolbar.BaseFragment
import app.ui.settings.mapTechnologies
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import map.model.ShownPin
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.IncludeMapCellDetailBinding

/**
 * The map tab: hosts the map ([MapDisplayFragment]), the user's position ([MapLocationFragment]), the technology
 * filter of [MapViewModel] and the card of the selected pin ([PinInfoHolder]).
 */
class MapFragment : BaseFragment(), FilterTechnologyFragment.TechnologySelectionListener {

    private val viewModel: MapViewModel by viewModel()

    private var pinInfoHolder: PinInfoHolder? = null

    override fun getLayoutResId(): Int = R.layout.fragment_map

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.map_container) == null) {
            childFragmentManager.commit {
                replace(R.id.map_container, MapDisplayFragment())
                replace(R.id.sheet_container, MapLocationFragment())
            }
        }
        view.findViewById<View>(R.id.filter_technology)!!.setOnClickListener {
            FilterTechnologyFragment.newInstance(mapTechnologies)
                .show(childFragmentManager, FilterTechnologyFragment::class.java.name)
        }
        val card = IncludeMapCellDetailBinding.bind(view.findViewById<View>(R.id.card_layout)!!)
        card.close.setOnClickListener { viewModel.clearSelection() }
        pinInfoHolder = PinInfoHolder(card)
        viewModel.selectedPins.observe(viewLifecycleOwner) { showPin(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pinInfoHolder = null
    }

    fun showPin(pin: ShownPin?) {
        pinInfoHolder?.bind(requireActivity(), pin)
    }

    override fun onTechnologiesSelected(technologies: List<Technology>) {
        viewModel.setTechnologies(technologies)
    }
}
