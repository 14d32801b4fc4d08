/*
 * Forwards each item its callback delivers, with the activity held since construction, to the
 * static MainActivity.onNavigationSelected.
 */
package cz.lorrolin.kotlin.presentation.main;

public final class MainNavigationListener implements C0.c {

    public final MainActivity activity;

    public MainNavigationListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void a(C0.b_2 item) {
        MainActivity.onNavigationSelected(activity, item);
    }
}
