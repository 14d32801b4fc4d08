/*
 * Wraps SaveChunkContinuation.toCellKey as a Kotlin Function1. The argument must be an ImportCell,
 * and the int constructor ignores its value.
 */
package app.importer;

import cell.ImportCell;

import kotlin.jvm.functions.Function1;

public final class DataMapperFunction implements Function1 {
    public DataMapperFunction() {}

    @Override
    public final Object invoke(Object cell) {
        return SaveChunkContinuation.toCellKey((ImportCell) cell);
    }

    public DataMapperFunction(int i) {}
}
