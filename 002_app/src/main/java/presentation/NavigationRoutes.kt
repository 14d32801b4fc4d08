@file:JvmName("NavigationKt")
@file:JvmMultifileClass

package presentation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Opens the screen at [route] (a route name of the outer graph) with the app's fade.
 */
fun NavController.navigateTo(route: String) = navigateAnimated(route)

/**
 * Opens the screen of a typed route (a @Serializable route class of the outer graph) with the
 * app's fade; [builder] adds further options.
 */
fun <T : Any> NavController.navigateToRoute(route: T, builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(route) {
        anim {
            enter = android.R.anim.fade_in
            exit = android.R.anim.fade_out
            popEnter = android.R.anim.fade_in
            popExit = android.R.anim.fade_out
        }
        builder()
    }
}
