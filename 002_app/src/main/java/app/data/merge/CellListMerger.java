/*
 * Declares one merge operation that takes two lists of CellLocation2 and a boolean and returns a
 * non-null list of CellLocation2.
 */
package app.data.merge;

import java.util.List;

import annotations.NotNull;

import location.CellLocation2;

public interface CellListMerger {
    @NotNull
    List<CellLocation2> mergeCells(@NotNull List<? extends CellLocation2> first, @NotNull List<? extends CellLocation2> second, boolean flag);
}
