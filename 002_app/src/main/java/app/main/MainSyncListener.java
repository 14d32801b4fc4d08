/*
 * Stateless nj.c_2.b_2 callback that hands any nj.e_2 it receives to
 * MainActivity.ignoreConsentForm; the int constructor argument is ignored.
 */
package app.main;

import cz.lorrolin.kotlin.presentation.main.MainActivity;

public final class MainSyncListener implements nj.c_2.b_2 {
    public MainSyncListener() {
    }

    @Override // nj.c_2.b_2
    public final void a(nj.e_2 formError) {
        MainActivity.ignoreConsentForm(formError);
    }

    public MainSyncListener(int i) {
    }
}
