/*
 * Hosts the main screens in a navigation host with a bottom bar, and opens an end-side "more"
 * drawer that is otherwise locked closed. onViewCreated builds the graph and routes bottom bar
 * selections through handleMenuItem. It also observes the DatabaseVM flows that show a progress
 * bar and import snackbars. Two back callbacks share the dispatcher: one returns to the monitor
 * screen, the other closes the open drawer. The view binding is held only between onCreateView and
 * onDestroyView, so code that reaches it from callbacks checks for null.
 */
package app.main

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import app.cursor.isSystemDarkMode
import app.toolbar.BaseToolbarFragment
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.imports.DatabaseVM
import cz.lorrolin.netmonster.imports.ImportSnackbar
import export.model.ImportRequest
import flows.toUiFlow
import ui.binding.MainFragmentBinding

class MainFragment: BaseToolbarFragment() {

    /**
     * Enabled only while a screen other than monitor is shown. Selecting the monitor item makes
     * the bottom bar listener navigate there.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // If we are on any other screen than monitor we allow back navigation
            binding?.bottomNav?.selectedItemId = R.id.screen_monitor
        }
    }

    /**
     * Starts disabled. DrawerLockListener turns it on while the drawer is open, but only below API
     * 33.
     */
    private val drawerBackCallback: OnBackPressedCallback = DrawerBackCallback()

    private var binding: MainFragmentBinding? = null

    /**
     * Assigned in onViewCreated; handleMenuItem must not run before that.
     */
    private lateinit var navController: NavController

    override fun allowsBackAnimation() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DrawerLayout {
        val b = MainFragmentBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the binding is null, so this relies on onCreateView having run first.
        val b = requireBinding()

        super.onViewCreated(view, savedInstanceState)

        // Some navigation related stuff
        val host = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = host.navController

        // Init graph
        navController.graph = navController.createMainGraph()

        // Keeps the selected bottom item in sync with the current destination
        b.bottomNav.setupWithNavController(navController)


        // This replaces the item listener installed by setupWithNavController, so every tap goes
        // through handleMenuItem. Destination changes still update the selected item.
        b.bottomNav.setOnItemSelectedListener { item ->
            handleMenuItem(b, item)
        }

        b.blackModeDivider.isVisible = requireContext().isSystemDarkMode

        b.drawerLayout.addDrawerListener(DrawerLockListener(b, this))

        DatabaseVM.working
            .asLiveData()
            .observe(viewLifecycleOwner) {
                updateProgress(b, it)
            }

        DatabaseVM.getRequests()
            .toUiFlow()
            .asLiveData()
            .observe(viewLifecycleOwner) {
                showCoordinatorItems(it)
            }

        // Back returns to monitor only when another screen is shown
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            handleDestinationChanged(controller, destination, arguments)
        }


        // The dispatcher tries the most recently added enabled callback first. Adding the drawer
        // callback second lets it close the drawer before back would switch screens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, drawerBackCallback)

        // The insets are returned unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(b.root) { v, insets ->
            applyMoreContainerInsets(b, v, insets)
        }

    }

    /**
     * Throws a NullPointerException outside the view's lifetime.
     */
    fun requireBinding() = binding!!

    private fun handleDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // On monitor this callback is off, so back falls through to the next enabled callback or
        // the activity.
        backPressedCallback.isEnabled = destination.id != R.id.screen_monitor
    }

    private fun handleMenuItem(b: MainFragmentBinding, item: MenuItem): Boolean {
        // Returning false keeps "more" from becoming the selected bottom item while the drawer
        // opens.
        return if (item.itemId == R.id.screen_more) {
            b.drawerLayout.openDrawer(GravityCompat.END)
            b.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

            false
        } else {
            // The result reports whether navigation to the destination with this item's id
            // succeeded, which depends on the ids matching the graph.
            item.onNavDestinationSelected(navController)
        }
    }

    private fun updateProgress(b: MainFragmentBinding, isRunning: Boolean?) {
        // A null value hides the progress bar just as false does.
        b.progress.isVisible = isRunning == true
    }

    /**
     * A null list throws here, so the observed flow is expected to emit lists.
     */
    fun showCoordinatorItems(items: List<ImportRequest>?) {
        ImportSnackbar().showImportSnackbar(
            requireBinding().coordinator, items!!
        )
    }

    private fun applyMoreContainerInsets(
        b: MainFragmentBinding,
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {

        val bars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
        )

        // Padding equals the system bar insets, for example a 24 px status bar and a 48 px
        // navigation bar give top 24 and bottom 48.
        b.moreContainer.updatePadding(
            top = bars.top,
            bottom = bars.bottom,
            left = bars.left,
            right = bars.right
        )

        return insets
    }

    /**
     * Does nothing once the view is destroyed.
     */
    fun closeDrawer() {
        binding?.drawerLayout?.closeDrawer(GravityCompat.END)
    }

    private inner class DrawerBackCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            binding?.drawerLayout?.closeDrawer(GravityCompat.END)
        }
    }

    /**
     * As a nested class in MainFragment, this listener can still reach the fragment's private
     * drawerBackCallback.
     */
    private class DrawerLockListener(
        private val b: MainFragmentBinding,
        private val fragment: MainFragment,
    ) : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        override fun onDrawerOpened(drawerView: View) {
            b.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            // On API 32 this enables the drawer callback, while on API 33 and above it stays
            // disabled.
            fragment.drawerBackCallback.isEnabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        }

        override fun onDrawerClosed(drawerView: View) {
            // Locking closed stops edge swipes from opening the drawer, so only the "more" item
            // opens it.
            b.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            fragment.drawerBackCallback.isEnabled = false
        }

        override fun onDrawerStateChanged(newState: Int) {
        }

    }
}
