/*
 * Fixes one CDMA cell source and forwards each single-argument call to
 * CellFunctions.Functions.applyCdma, with the argument cast to Network2.
 */
package app.feature.postprocess;

import app.location.CdmaCellSource;

import mu.Function1;

import network.model.Network2;

public final class CdmaSourceBoundFunction implements Function1 {
    public final CdmaCellSource source;

    public CdmaSourceBoundFunction(CdmaCellSource cellSource) {
        this.source = cellSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Network2 throws ClassCastException here, before applyCdma
        // runs.
        return CellFunctions.Functions.applyCdma(this.source, (Network2) obj);
    }
}
