/*
 * Answers its boolean query by calling MainActivity.shouldKeepSplash for the activity from
 * construction, so the answer is recomputed on every call.
 */
package cz.lorrolin.kotlin.presentation.main;

public final class MainSplashCondition implements androidx.core.splashscreen.c.d {

    public final MainActivity activity;

    public MainSplashCondition(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final boolean a() {
        return MainActivity.shouldKeepSplash(activity);
    }
}
