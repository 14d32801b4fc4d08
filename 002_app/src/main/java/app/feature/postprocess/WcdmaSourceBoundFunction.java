/*
 * Fixes one WCDMA cell source and forwards each single-argument call to
 * CellFunctions.Functions.applyWcdma, with the argument cast to Network2.
 */
package app.feature.postprocess;

import app.location.WcdmaCellSource;

import mu.Function1;

import network.model.Network2;

public final class WcdmaSourceBoundFunction implements Function1 {
    public final WcdmaCellSource source;

    public WcdmaSourceBoundFunction(WcdmaCellSource cellSource) {
        this.source = cellSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Network2 throws ClassCastException here, before applyWcdma
        // runs.
        return CellFunctions.Functions.applyWcdma(this.source, (Network2) obj);
    }
}
