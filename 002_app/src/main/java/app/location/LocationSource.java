package app.location;

import android.location.Location;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface LocationSource {

<<<<<<< HEAD
    enum Accuracy {
        LOW,
        MEDIUM,
        HIGH
    }
=======
    enum Accuracy { HIGH, MEDIUM, LOW }
>>>>>>> perm

    void stop();

    @Nullable
    Location currentLocation();

    // Coroutines
    @NotNull
    Flow<Location> locationUpdates(@NotNull Accuracy accuracy);

    /**
     * Suspending form: the location arrives through $completion when not available at once.
     */
    @Nullable
    Object awaitLocation(@NotNull Continuation<? super Location> $completion);
}
