/*
 * Sets up the app's single outer navigation graph, starting at "main". Each fragment call binds a
 * Fragment class to one destination. Most destinations use a plain string route. Three
 * destinations take their route from a @Serializable args class, so their arguments travel as that
 * class's fields. Assigning graph replaces any graph the controller already held, so this has to
 * run before the navigate helpers are used.
 */
package presentation

import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import app.database.DatabaseFragment
import app.dashboard.DownloadEditFragment
import app.binding.ShareConfirmFragment
import app.binding.ShareFragment
import app.list.SearchResultFragment
import app.logscreen.LocationPermissionFragment
import download.list.DownloadListFragment
import app.main.MainFragment
import app.presentation.lifecycle.DebugFragment
import app.search.SearchRulesFragment
import erase.EraseFragment
import export.ExportFragment
import importing.ImportFragment
import app.settings2.LogSettingsFragment
import app.settings2.MapSettingsFragment
import app.settings2.SettingsGeneralFragment
import app.settings2.SettingsNotificationFragmentV26
import app.settings2.SettingsMainFragment

/**
 * The app's outer graph: the main screen with its tabs, and the screens shown over it.
 */
fun setupRootNavigation(navController: NavController) {
    // startDestination must name a route declared below, and "main" matches the first entry.
    navController.graph = navController.createGraph(startDestination = "main") {
        fragment<MainFragment>("main")
        fragment<LocationPermissionFragment>("permissions")
        // A slash in these routes is only part of the string, so the graph stays flat with no
        // nested graphs.
        fragment<ImportFragment>("database/import")
        fragment<ExportFragment>("database/export")
        fragment<SettingsMainFragment>("settings")
        fragment<LogSettingsFragment>("settings/log")
        fragment<MapSettingsFragment>("settings/map")
        fragment<SettingsGeneralFragment>("settings/general")
        fragment<SettingsNotificationFragmentV26>("settings/notifications")
        fragment<EraseFragment>("database/erase")
        fragment<DebugFragment>("debug")
        fragment<DatabaseFragment>("database")
        fragment<DownloadListFragment>("database/download")
        fragment<SearchRulesFragment>("search")
        // navigateToRoute with a ShareConfirmArgs, DownloadEditArgs or SearchResultArgs instance
        // opens these destinations. DownloadEditArgs with a null id opens the editor on a new
        // rule.
        fragment<ShareConfirmFragment, ShareConfirmArgs>()
        fragment<DownloadEditFragment, DownloadEditArgs>()
        fragment<SearchResultFragment, SearchResultArgs>()
        // "share" and the typed ShareConfirmArgs route are separate destinations, so each needs
        // its own entry.
        fragment<ShareFragment>("share")
    }
}
