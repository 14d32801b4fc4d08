package app.map

import app.toolbar.BaseFragment
import cz.lorrolin.netmonster.R

/**
 * The map tab. Google Maps rendering is not available here, so its layout holds a plain stand-in where
 * the map would be drawn.
 */
class MapFragment : BaseFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_map
}
