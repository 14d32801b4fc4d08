/*
 * Contract for a location source: suspend until one fix arrives, read the last fix or null, stream
 * fixes as a Flow for a chosen accuracy, and start or stop updates.
 */
package cz.lorrolin.kotlin.location;

import android.location.Location;

import app.location.LocationSource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LocationProvider {

    @Nullable
    Object awaitLocation(@NotNull Continuation<? super Location> continuation);

    @Nullable
    Location getLastLocation();

    @NotNull
    Flow<Location> observeLocation(@NotNull LocationSource.Accuracy accuracy);

    void tryStart();

    void stop();
}
