/*
 * Fixes one TD-SCDMA cell source and forwards each single-argument call to
 * CellFunctions.Functions.applyTdscdma, with the argument cast to Network2.
 */
package app.feature.postprocess;

import app.location.TdscdmaCellSource;

import mu.Function1;

import network.model.Network2;

public final class TdscdmaSourceBoundFunction implements Function1 {
    public final TdscdmaCellSource source;

    public TdscdmaSourceBoundFunction(TdscdmaCellSource cellSource) {
        this.source = cellSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Network2 throws ClassCastException here, before applyTdscdma
        // runs.
        return CellFunctions.Functions.applyTdscdma(this.source, (Network2) obj);
    }
}
