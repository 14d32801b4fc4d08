/*
 * Passes each qe.b_2 value received by the qe.c_2 callback, together with the held activity, to
 * MainActivity.onAdRequestClicked; nothing is stored or transformed here.
 */
package app.main;

import cz.lorrolin.kotlin.presentation.main.MainActivity;

public final class MainNavigationListener implements qe.c_2 {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // qe.c_2
    public final void a(qe.b_2 serviceInfoMap) {
        MainActivity.onAdRequestClicked(this.activity, serviceInfoMap);
    }
}
