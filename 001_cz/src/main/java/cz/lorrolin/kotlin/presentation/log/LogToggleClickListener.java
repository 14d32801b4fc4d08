/*
 * Forwards clicks to LogFragment.onToggleClicked with the clicked view and the screen binding held
 * since construction, not a fragment.
 */
package cz.lorrolin.kotlin.presentation.log;

import app.binding.LogScreenBinding;

import android.view.View;

public final class LogToggleClickListener implements View.OnClickListener {

    public final LogScreenBinding host;

    public LogToggleClickListener(LogScreenBinding logScreenBinding) {
        host = logScreenBinding;
    }

    @Override
    public final void onClick(View view) {
        LogFragment.onToggleClicked(host, view);
    }
}
