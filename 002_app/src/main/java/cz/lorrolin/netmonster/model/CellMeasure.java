/*
 * A geographic point that also carries a numeric measurement and a label that may be null.
 */
package cz.lorrolin.netmonster.model;

import org.jetbrains.annotations.Nullable;

import geo.GeoPoint;

public interface CellMeasure extends GeoPoint {
    double getValue();

    @Nullable
    String getLabel();

    @Override
    double getLatitude();

    @Override
    double getLongitude();
}
