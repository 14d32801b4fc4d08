/*
 * Hosts the Compose location-permission screen inside a fragment and wires its two actions. One
 * action finishes the flow and moves to the "main" destination. The other opens this app's page in
 * system settings and then calls stop on the injected LocationSource. Both handlers are method
 * references passed into LocationPermissionScreen, so they run on the fragment and need it to be
 * attached.
 */
package app.logscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.cell.ui.netMonsterTheme
import app.location.LocationSource
import app.util.ActivityUtils
import org.koin.android.ext.android.inject
import presentation.navigateAnimated

class LocationPermissionFragment : Fragment() {

    val navigator by inject<LocationSource>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // The composition is released when the fragment's view lifecycle is destroyed, not
            // merely when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                composeFragmentContent()
            }
        }
    }

    @Composable
    private fun composeFragmentContent() {
        netMonsterTheme {
            composePermissionScreen()
        }
    }

    @Composable
    private fun composePermissionScreen() {
        LocationPermissionScreen(
            onGrantPermissionClick = ::navigateToMain,
            onRequestPermission = ::openAppSettings
        )
    }

    private fun navigateToMain() {
        ActivityUtils.onLocationScreenDone(requireActivity())
        // Inclusive popUpTo removes "permissions" from the back stack, so Back from main does not
        // return here.
        findNavController().navigateAnimated("main") {
            popUpTo("permissions") { inclusive = true }
        }
    }

    private fun openAppSettings() {
        // The "package:" URI selects this app's details page, and NEW_TASK lets it start from a
        // plain context.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.parse("package:" + requireContext().packageName)
        }
        requireContext().startActivity(intent)
        // Stop is called right after the settings screen is launched, while the fragment is still
        // shown.
        navigator.stop()
    }

}
