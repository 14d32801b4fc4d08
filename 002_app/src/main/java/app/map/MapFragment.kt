package app.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import app.filter.FilterTechnologyFragment
import app.toolbar.BaseFragment
import app.ui.settings.mapTechnologies
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The map tab: hosts the map ([MapDisplayFragment]) and the technology filter of [MapViewModel].
 */
class MapFragment : BaseFragment(), FilterTechnologyFragment.TechnologySelectionListener {

    private val viewModel: MapViewModel by viewModel()

    override fun getLayoutResId(): Int = R.layout.fragment_map

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.map_container) == null) {
            childFragmentManager.commit { replace(R.id.map_container, MapDisplayFragment()) }
        }
        view.findViewById<View>(R.id.filter_technology)!!.setOnClickListener {
            FilterTechnologyFragment.newInstance(mapTechnologies)
                .show(childFragmentManager, FilterTechnologyFragment::class.java.name)
        }
    }

    override fun onTechnologiesSelected(technologies: List<Technology>) {
        viewModel.setTechnologies(technologies)
    }
}
