/*
 * Captures an activity and an Intent so MainActivity.handleNewIntent can run later as a Runnable,
 * for example when posted to a Handler or view; both references are held until run.
 */
package app.main;

import android.content.Intent;

import cz.lorrolin.kotlin.presentation.main.MainActivity;

public final class MainIntentRunnable implements Runnable {
    public final MainActivity activity;
    public final Intent intent;

    public MainIntentRunnable(MainActivity mainActivity, Intent intent) {
        this.activity = mainActivity;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.handleNewIntent(this.activity, this.intent);
    }
}
