/*
 * Exposes a Lifecycle's current state to composable code as a State by collecting the lifecycle's
 * current-state flow, so readers of the State see each new state.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;

import runtime.Composable;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.SnapshotStateKt;
import runtime.State;

import annotations.NotNull;
import annotations.Nullable;

public final class LifecycleExtKt {
    @Composable
    @NotNull
    public static final State<Lifecycle.State> currentStateAsState(@NotNull Lifecycle lifecycle, @Nullable Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1892357376, $changed, -1, "androidx.lifecycle.compose.currentStateAsState (LifecycleExt.kt:32)");
        }

        State state = SnapshotStateKt.collectAsState(lifecycle.getCurrentStateFlow(), null, $composer, 0, 1);
        // Tracing is checked again after collecting, so the end event is emitted only if tracing
        // is active at that point.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return state;
    }
}
