package cz.lorrolin.kotlin.location;

import Y3.l;
import Y3.m;

import android.location.Location;

import cz.lorrolin.kotlin.location.source.LocationSource;

import kotlin.coroutines.d;

import kotlinx.coroutines.flow.i;

/**
 * Location contract for coroutine callers. observeLocation takes a LocationSource.Accuracy to
 * choose the requested level.
 */
public interface LocationProvider {

    @m
    Object awaitLocation(@l d<? super Location> continuation);

    @m
    Location getLastLocation();

    @l
    i<Location> observeLocation(@l LocationSource.Accuracy accuracy);

    void stop();
}
