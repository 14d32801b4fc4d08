/*
 * Listens for NavController destination changes and hands each change, with the controller, new
 * destination and its arguments Bundle, to MainActivity.onDestinationChangedBridge for the held
 * activity.
 */
package app.main;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import cz.lorrolin.kotlin.presentation.main.MainActivity;

public final class MainNavigationChangedListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public MainNavigationChangedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        MainActivity.onDestinationChangedBridge(this.activity, navController, navDestination, bundle);
    }
}
