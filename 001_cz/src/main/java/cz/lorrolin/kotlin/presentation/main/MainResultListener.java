/*
 * Passes each request key and Bundle it receives, with the activity from construction, to
 * MainActivity.onFragmentResult. It does no filtering by key itself.
 */
package cz.lorrolin.kotlin.presentation.main;

import android.os.Bundle;

import androidx.fragment.app.Q;

public final class MainResultListener implements Q {

    public final MainActivity activity;

    public MainResultListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void a(String requestKey, Bundle result) {
        MainActivity.onFragmentResult(activity, requestKey, result);
    }
}
