/*
 * Fixes one LTE cell source and forwards each single-argument call to
 * CellFunctions.Functions.applyLte, with the argument cast to Network2.
 */
package app.feature.postprocess;

import app.location.LteCellSource;

import mu.Function1;

import network.model.Network2;

public final class LteSourceBoundFunction implements Function1 {
    public final LteCellSource source;

    public LteSourceBoundFunction(LteCellSource cellSource) {
        this.source = cellSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Network2 throws ClassCastException here, before applyLte runs.
        return CellFunctions.Functions.applyLte(this.source, (Network2) obj);
    }
}
