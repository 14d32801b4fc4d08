/*
 * Hosts the MainAdapter pager and keeps it in sync with the activity menu. select moves the pager
 * for a menu id, and onPageSelected sends the new page back through MainActivity.selectMenuItem.
 * menuItems and onBackPressed first ask the fragment on the current page. The binding exists only
 * between onCreateView and onDestroyView: select and currentPosition tolerate its absence, but the
 * binding accessor throws.
 */
package cz.lorrolin.kotlin.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.viewpager.widget.ViewPager
import cz.lorrolin.kotlin.presentation.base.BaseToolbarFragment
import cz.lorrolin.kotlin.presentation.base.CellInfoProvider
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.NtmMenuItem
import cz.lorrolin.netmonster.view.BlockingViewPager
import databinding.LayoutBasePagerBinding

/**
 * Main screen containing fragments for navigation.
 */
class MainFragment : BaseToolbarFragment(), ViewPager.OnPageChangeListener, CellInfoProvider {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not held after it is
     * destroyed.
     */
    private var _binding: LayoutBasePagerBinding? = null
    /**
     * Lazy, so childFragmentManager is first read after the fragment is attached; reading it
     * earlier throws.
     */
    private val adapter: MainAdapter by lazy { MainAdapter(childFragmentManager) }
    /**
     * Use only while the view exists; it throws when _binding is null.
     */
    private val binding: LayoutBasePagerBinding
        get() = _binding!!

    /**
     * Selects fragment
     */
    fun select(@IdRes itemId: Int): BlockingViewPager? = _binding?.viewPager?.apply {
        // Returns the pager, or null when there is no view; an unknown id leaves the page as it is
        // but still returns the pager.
        when (itemId) {
            R.id.menu_log -> currentItem = MainAdapter.LOG_PAGE
            R.id.menu_monitor -> currentItem = MainAdapter.MONITOR_PAGE
            R.id.menu_stats -> currentItem = MainAdapter.STATS_PAGE
            R.id.menu_map -> currentItem = MainAdapter.MAP_PAGE
            else -> {}/* Not an navigation item */
        }
    }

    /**
     * Positions outside 0..3 leave the menu selection as it is.
     */
    override fun onPageSelected(position: Int) {
        (activity as? MainActivity)?.apply {
            /*
            Pick currently selected menu item
             */
            val menuItem = when (position) {
                MainAdapter.LOG_PAGE -> R.id.menu_log
                MainAdapter.MONITOR_PAGE -> R.id.menu_monitor
                MainAdapter.STATS_PAGE -> R.id.menu_stats
                MainAdapter.MAP_PAGE -> R.id.menu_map
                else -> return@apply
            }

            selectMenuItem(menuItem)
        }
    }

    /**
     * Used when the current page fragment is not a CellInfoProvider or is not found, for example
     * when currentPosition is -1 with no view: a single placeholder item is returned.
     */
    override val menuItems: List<NtmMenuItem>
        get() = adapter.findFragment(currentPosition).let {
            if (it is CellInfoProvider) {
                return@let it.menuItems
            } else {
                arrayListOf(
                        NtmMenuItem(R.id.menu_cell_info_nothing, 2131231027, getString(R.string.we_have_no_info_about_selected_cell))
                )
            }
        }

    /**
     * The page fragment decides first. Otherwise, from any page but monitor, the pager jumps to
     * monitor and the press is consumed: on page 2, for example, the fragment returns false, the
     * pager goes to 1 and the result is true. On monitor it returns false, and with no fragment
     * found it falls back to super.
     */
    override fun onBackPressed(): Boolean = adapter.findFragment(currentPosition)?.let { fragment ->
        val handledByFragment = fragment.onBackPressed()

        // Return to monitor view as this is main screen
        when {
            handledByFragment -> true
            currentPosition != MainAdapter.MONITOR_PAGE -> {
                binding.viewPager.currentItem = MainAdapter.MONITOR_PAGE
                true
            }
            else -> handledByFragment
        }
    } ?: super.onBackPressed()

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * -1 without a view, for which findFragment returns null.
     */
    val currentPosition: Int
        get() = _binding?.viewPager?.currentItem ?: -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): BlockingViewPager =
            LayoutBasePagerBinding.inflate(inflater, container, false).let {
                _binding = it
                it.root
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeping four pages offscreen keeps every page fragment created, so findFragment can
        // reach any page.
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // Setup fragment switching
            viewPager.offscreenPageLimit = 4
            viewPager.adapter = adapter
            viewPager.currentItem = MainAdapter.MONITOR_PAGE

            // Added after the initial currentItem, so the starting monitor page is not reported to
            // the activity menu.
            viewPager.addOnPageChangeListener(this@MainFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the binding stays readable during the parent teardown.
        _binding = null
    }
}
