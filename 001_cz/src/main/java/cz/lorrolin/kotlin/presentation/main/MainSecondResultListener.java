/*
 * Passes each request key and Bundle it receives, with the activity from construction, to
 * MainActivity.onSecondFragmentResult. This routes that result stream apart from the other result
 * listener.
 */
package cz.lorrolin.kotlin.presentation.main;

import android.os.Bundle;

import androidx.fragment.app.Q;

public final class MainSecondResultListener implements Q {

    public final MainActivity activity;

    public MainSecondResultListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void a(String requestKey, Bundle result) {
        MainActivity.onSecondFragmentResult(activity, requestKey, result);
    }
}
