/*
 * Geographic point for a cell that adds an optional label and an accuracy value.
 */
package cz.lorrolin.netmonster.model;

import androidx.annotation.Nullable;

import cz.lorrolin.kotlin.geo.GeoPoint;

public interface CellPosition extends GeoPoint {
    @Nullable
    String getLabel();

    @Override
    double getLatitude();

    @Override
    double getLongitude();

    double getAccuracy();
}
