/*
 * On the nj.b_2.a_2 callback, passes the held nj.c_2 instance, the activity and the received
 * nj.e_2 to MainActivity.onConsentStatus, in that argument order, with no logic of its own.
 */
package app.main;

import cz.lorrolin.kotlin.presentation.main.MainActivity;

public final class MainSyncResultListener implements nj.b_2.a_2 {
    public final nj.c_2 navigation;
    public final MainActivity activity;

    public MainSyncResultListener(nj.c_2 navigationView, MainActivity mainActivity) {
        this.navigation = navigationView;
        this.activity = mainActivity;
    }

    @Override // nj.b_2.a_2
    public final void a(nj.e_2 formError) {
        MainActivity.onConsentStatus(this.navigation, this.activity, formError);
    }
}
