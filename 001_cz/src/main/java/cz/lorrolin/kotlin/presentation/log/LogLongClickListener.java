/*
 * Forwards long clicks to LogFragment.onLogLongClick with a screen binding rather than a fragment
 * and returns its boolean. Android reads that boolean as whether the long click was consumed.
 */
package cz.lorrolin.kotlin.presentation.log;

import app.binding.LogScreenBinding;

import android.view.View;

public final class LogLongClickListener implements View.OnLongClickListener {

    public final LogScreenBinding host;

    public LogLongClickListener(LogScreenBinding logScreenBinding) {
        host = logScreenBinding;
    }

    @Override
    public final boolean onLongClick(View view) {
        return LogFragment.onLogLongClick(host, view);
    }
}
