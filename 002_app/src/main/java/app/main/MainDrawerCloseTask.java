/*
 * Holds an activity and an nj.c_2 instance and, when the nj.c_2.c_3 callback fires, passes both to
 * MainActivity.showConsentForm; it adds no logic of its own.
 */
package app.main;

import cz.lorrolin.kotlin.presentation.main.MainActivity;

public final class MainDrawerCloseTask implements nj.c_2.c_3 {
    public final MainActivity activity;
    public final nj.c_2 navigation;

    public MainDrawerCloseTask(MainActivity mainActivity, nj.c_2 navigationView) {
        this.activity = mainActivity;
        this.navigation = navigationView;
    }

    @Override // nj.c_2.c_3
    public final void a() {
        MainActivity.showConsentForm(this.activity, this.navigation);
    }
}
