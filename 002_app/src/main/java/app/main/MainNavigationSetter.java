/*
 * Listens for NavController destination changes on behalf of MainFragment and forwards the
 * controller, destination and arguments to MainFragment.handleDestinationChanged; the fragment
 * stays referenced for as long as the listener is registered.
 */
package app.main;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class MainNavigationSetter implements NavController.OnDestinationChangedListener {
    public final MainFragment controller;

    public MainNavigationSetter(MainFragment mainFragment) {
        this.controller = mainFragment;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        MainFragment.handleDestinationChanged(this.controller, navController, navDestination, bundle);
    }
}
