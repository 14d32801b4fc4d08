/*
 * Fixes one NR cell source and forwards each single-argument call to
 * CellFunctions.Functions.applyNr, with the argument cast to Network2.
 */
package app.feature.postprocess;

import app.location.NrCellSource;

import mu.Function1;

import network.model.Network2;

public final class NrSourceBoundFunction implements Function1 {
    public final NrCellSource source;

    public NrSourceBoundFunction(NrCellSource cellSource) {
        this.source = cellSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Network2 throws ClassCastException before applyNr runs.
        return CellFunctions.Functions.applyNr(this.source, (Network2) obj);
    }
}
