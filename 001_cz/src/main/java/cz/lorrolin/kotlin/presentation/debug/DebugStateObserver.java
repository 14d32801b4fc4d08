/*
 * Lifecycle observer that casts each emitted value to DebugVM.Model and hands it, with the stored
 * binding, to DebugActivity.onModelChanged.
 */
package cz.lorrolin.kotlin.presentation.debug;

import androidx.lifecycle.Observer;

import app.binding.DebugInfoBinding;

public final class DebugStateObserver implements Observer {
    public final DebugInfoBinding owner;

    public DebugStateObserver(final DebugInfoBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        // Any emitted value that is not a DebugVM.Model fails here with ClassCastException.
        DebugActivity.onModelChanged(owner, (DebugVM.Model) o);
    }
}
