/*
 * Builds the main navigation graph, with monitor as the start destination and four fragment
 * screens.
 */
package app.main

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import app.logscreen.LogFragment
import app.map.MapFragment
import cz.lorrolin.netmonster.R
import monitor.MonitorFragment
import statistics.StatisticsFragment

fun NavController.createMainGraph(): NavGraph {
    return createGraph(
        startDestination = R.id.screen_monitor
    ) {
        addDestinations()
    }
}

fun NavGraphBuilder.addDestinations() {
    fragment<StatisticsFragment>(R.id.screen_stats) {
        deepLink("netmonster://main/stats")
        label = "stats"
    }

    fragment<MapFragment>(R.id.screen_map) {
        deepLink("netmonster://main/map")
        label = "map"
    }

    fragment<MonitorFragment>(R.id.screen_monitor) {
        deepLink("netmonster://main/monitor")
        label = "monitor"
    }
    fragment<LogFragment>(R.id.screen_log) {
        deepLink("netmonster://main/log")
        label = "log"
    }
}
