/*
 * Maps four fixed page indices to new fragment instances for a pager that resumes only the visible
 * page. It also finds an already-created page fragment by class in the same FragmentManager, so
 * callers reach the live instance and not a new one.
 */
package cz.lorrolin.kotlin.presentation.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cz.lorrolin.kotlin.presentation.base.BaseFragment
import cz.lorrolin.kotlin.presentation.log.LogFragment
import cz.lorrolin.kotlin.presentation.map.MapController
import cz.lorrolin.kotlin.presentation.monitor.MonitorFragment
import cz.lorrolin.kotlin.presentation.stats.StatsFragment

/**
 * Holds main fragments used for navigation
 */
class MainAdapter(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager,
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Page indices 0..3 are shared with MainFragment's menu mapping, so getCount, getItem and
     * findFragment must stay in step with them.
     */
    companion object {
        const val LOG_PAGE = 0
        const val MONITOR_PAGE = 1
        const val STATS_PAGE = 2
        const val MAP_PAGE = 3
    }

    override fun getCount() = 4

    override fun getItem(position: Int): Fragment = when (position) {
        LOG_PAGE -> LogFragment()
        MONITOR_PAGE -> MonitorFragment()
        STATS_PAGE -> StatsFragment()
        MAP_PAGE -> MapController()
        else -> throw IllegalStateException("Unknown fragment")
    }

    /**
     * Finds specific fragment living in MainAdapter
     */
    fun findFragment(position: Int): BaseFragment? {
        val clazz = when (position) {
            LOG_PAGE -> LogFragment::class.java
            MONITOR_PAGE -> MonitorFragment::class.java
            STATS_PAGE -> StatsFragment::class.java
            MAP_PAGE -> MapController::class.java
            else -> return null // Unknown fragment
        }

        // Takes the first fragment whose exact runtime class matches. The result is null if that
        // page was never created or the match is not a BaseFragment.
        return fragmentManager.fragments.find { it.javaClass == clazz } as? BaseFragment
    }
}
