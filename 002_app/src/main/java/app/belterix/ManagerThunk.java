/*
 * Pairs a cell group with a processor and, on invoke, hands both to the static
 * Processor.persistScan, returning what it gives.
 */
package app.belterix;

import app.model.CellGroup;

import mu.a_2;

public final class ManagerThunk implements a_2 {

    public final CellGroup source;
    public final Processor target;

    public ManagerThunk(CellGroup cellGroup, Processor processor) {
        this.source = cellGroup;
        this.target = processor;
    }

    @Override
    public final Object invoke() {
        return Processor.persistScan(source, target);
    }
}
