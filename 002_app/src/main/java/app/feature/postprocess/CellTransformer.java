/*
 * A contract that maps a list of cell locations to a list of CellLocation2, with both the argument
 * and the result marked non-null.
 */
package app.feature.postprocess;

import java.util.List;

import app.location.CellLocation2;

import annotations.NotNull;

public interface CellTransformer {
    @NotNull
    List<CellLocation2> transform(@NotNull List<? extends CellLocation2> list);
}
