package app.location;

import android.location.Location;

import annotations.NotNull;
import annotations.Nullable;

import config.LocationSettings.Accuracy;

import coroutines.Continuation;

import flow.CellFlow;

public interface LocationSource {

    void stop();

    @Nullable
    Location currentLocation();

    // Coroutines
    @NotNull
    CellFlow<Location> locationUpdates(@NotNull Accuracy accuracy);

    /**
     * Suspending form: the location arrives through $completion when not available at once.
     */
    @Nullable
    Object awaitLocation(@NotNull Continuation<? super Location> $completion);
}
