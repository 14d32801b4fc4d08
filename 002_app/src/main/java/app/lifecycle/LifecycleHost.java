/*
 * Acts as a LifecycleOwner whose registry follows two inputs: a state taken from forwarded
 * lifecycle events and a state set directly by callers. Each change to either input re-runs
 * syncState, so neither input alone can move the registry above the other.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import annotations.NotNull;

public final class LifecycleHost implements LifecycleOwner {
    @NotNull
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    @NotNull
    public Lifecycle.State currentState;
    @NotNull
    public Lifecycle.State previousState;

    public LifecycleHost() {
        this.previousState = Lifecycle.State.INITIALIZED;
        this.currentState = Lifecycle.State.INITIALIZED;
    }

    @NotNull
    public LifecycleRegistry getLifecycle() {
        return this.registry;
    }

    @NotNull
    public final Lifecycle.State getCurrentState() {
        return this.currentState;
    }

    /**
     * Stores the state the event leads to, e.g. ON_START gives STARTED, then re-syncs the
     * registry.
     */
    public final void handleLifecycleEvent(@NotNull Lifecycle.Event event) {
        this.previousState = event.getTargetState();
        this.syncState();
    }

    public final void setCurrentState(@NotNull Lifecycle.State value) {
        this.currentState = value;
        this.syncState();
    }

    // Moves the registry to the lower of both states; an INITIALIZED registry is never moved to DESTROYED.
    public final void syncState() {
        Lifecycle.State newState;
        // Example: previousState RESUMED and currentState STARTED give STARTED; when both are
        // equal currentState is chosen, which is the same value.
        if (this.previousState.compareTo(this.currentState) < 0) {
            newState = this.previousState;
        } else {
            newState = this.currentState;
        }

        if (this.registry.getCurrentState() == Lifecycle.State.INITIALIZED && newState == Lifecycle.State.DESTROYED) {
            return;
        }

        this.registry.setCurrentState(newState);
    }
}
