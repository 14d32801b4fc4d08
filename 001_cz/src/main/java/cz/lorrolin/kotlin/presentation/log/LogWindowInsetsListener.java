/*
 * Delegates its single callback to LogFragment.applyWindowInsets with the screen binding, the view
 * and the incoming object. It returns that method's result as is, so any change to the object
 * happens there.
 */
package cz.lorrolin.kotlin.presentation.log;

import app.binding.LogScreenBinding;

import android.view.View;

import androidx.core.view.c0;
import androidx.core.view.l1;

public final class LogWindowInsetsListener implements c0 {

    public final LogScreenBinding insetsHost;

    public LogWindowInsetsListener(LogScreenBinding logScreenBinding) {
        insetsHost = logScreenBinding;
    }

    @Override
    public final l1 a(View view, l1 insets) {
        return LogFragment.applyWindowInsets(insetsHost, view, insets);
    }
}
