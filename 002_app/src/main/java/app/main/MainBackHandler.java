/*
 * Answers the e6.c_2.d_2 callback with MainActivity.needsPermissionsBridge for the held activity,
 * so the returned boolean is decided entirely by that activity method.
 */
package app.main;

import cz.lorrolin.kotlin.presentation.main.MainActivity;

public final class MainBackHandler implements e6.c_2.d_2 {
    public final MainActivity activity;

    public MainBackHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // e6.c_2.d_2
    public final boolean a() {
        return MainActivity.needsPermissionsBridge(this.activity);
    }
}
