@file:JvmName("NavigationKt")
@file:JvmMultifileClass

package presentation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Navigates to [route] with the app's fade between screens; [builder] adds further options.
 */
fun NavController.navigateAnimated(route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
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
