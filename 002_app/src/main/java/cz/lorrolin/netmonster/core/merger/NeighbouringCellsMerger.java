package cz.lorrolin.netmonster.core.merger;

import android.os.Build;

import androidx.annotation.NonNull;

import cz.lorrolin.netmonster.model.Cell;

import java.util.ArrayList;
import java.util.List;

/**
 * Merges neighboring cells - for versions before N
 */

public class NeighbouringCellsMerger extends CellMerger {

    /**
     * Merges fresh cells with previously known ones.
     * Matched old cells are removed from the original list.
     *
     * @param original previously known cells
     * @param current fresh cells
     * @return merged cells, or current cells on N and newer
     */
    @NonNull
    @Override
    public ArrayList<Cell> merge(@NonNull ArrayList<Cell> original, @NonNull ArrayList<Cell> current) {
        // Merging applies only to versions before N

        if (!original.isEmpty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // On N and newer, or with nothing cached, the fresh list is returned unchanged.
            List<Cell> freshOne = current;
            List<Cell> oldOne = original;

            // An empty fresh list keeps the cached list as it is.
            if (freshOne.isEmpty()) {
                // No data came in
                return original;
            }
            ArrayList<Cell> output = new ArrayList<>();

            for (Cell fresh : freshOne) {
                Cell suitable = findSuitableCell(fresh, oldOne);

                // Try to merge with the matching old cell
                if (suitable != null) {
                    Cell merge = mergeCells(suitable, fresh);
                    if (merge != null) {
                        output.add(merge);
                        // Removing the matched cell from the caller's original list keeps it from
                        // being appended again below.
                        if (oldOne.contains(suitable)) {
                            oldOne.remove(suitable);
                        }
                    } else {
                        // A match by code only, with differing CIDs, is not merged. The fresh cell
                        // is kept, and the old one is appended later.
                        output.add(fresh);
                    }
                } else if (fresh != null) {
                    // No matching old cell -> add it, null cells are dropped
                    output.add(fresh);
                }
            }

            // Add all remaining old cells
            for (Cell old : oldOne) {
                if (old != null) output.add(old);
            }

            return output;
        } else {
            return current;
        }
    }

    /**
     * Finds Cell which matches given cell.
     * Matches by valid CID or by valid code
     *
     * @param fresh target cell used for id matching
     * @param oldOne list of cells where we want to find a similar one
     * @return found cell or <code>null</code> otherwise
     */
    private Cell findSuitableCell(Cell fresh, List<Cell> oldOne) {
        for (Cell old : oldOne) {
            // Integer.MAX_VALUE counts as unknown, so two unknown CIDs or codes never match. The
            // first match in list order wins.
            if ((old.getCid() == fresh.getCid() && old.getCid() != Integer.MAX_VALUE) ||
                    (old.getCode() == fresh.getCode() && old.getCode() != Integer.MAX_VALUE)) {
                return old;
            }
        }
        return null;
    }
}
