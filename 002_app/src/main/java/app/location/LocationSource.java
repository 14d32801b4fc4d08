/*
 * Contract for a location provider: a possibly null current fix, a Flow of updates at a chosen
 * Accuracy, a way to stop, and awaitLocation, which takes a Kotlin Continuation, so Kotlin callers
 * see it as a suspend call.
 */
package app.location;

import android.location.Location;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface LocationSource {

    enum Accuracy {
        LOW,
        MEDIUM,
        HIGH
    }

    void stop();

    @Nullable
    Location currentLocation();

    // Coroutines
    @NotNull
    Flow<Location> locationUpdates(@NotNull Accuracy accuracy);

    @Nullable
    Object awaitLocation(@NotNull Continuation<? super Location> $completion);
}
