package cz.lorrolin.netmonster.core.merger;

import android.os.Build;

import androidx.annotation.NonNull;

import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.utils.CoreUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Merges cells which have equal CID
 */
public class MainCellsMerger extends CellMerger {

    @NonNull
    @Override
    public ArrayList<Cell> merge(@NonNull ArrayList<Cell> original, @NonNull ArrayList<Cell> current) {
        if (current.isEmpty()) {
            // No data came in
            return original;
        }

        // With the display off, or with more than one fresh cell, the fresh list is returned
        // without merging.
        if (newApiOkDisplayOff(current) || newApiMultipleCells(current)) {
            // Display off or multiple cells -> use current data
            return current;
        } else {
            // A single fresh cell on N and newer is merged, and unmatched old cells are dropped.
            if (newApiOkNougat(current)) {
                // Android N and newer
                return mergeInternal(original, current, false);
            } else {
                // Before N, old cells left unmatched are appended after the fresh ones.
                if (!original.isEmpty()) {
                    // Need to do this only if we have something
                    //  -> merging => return values for current cells and cache values for old one
                    return mergeInternal(original, current, true);
                } else {
                    return current;
                }
            }
        }
    }

    /**
     * Merges cells one - by - one by their CID.
     * Matched old cells are removed from the original list.
     * If useExistingCells is set, the remaining old cells are appended to the output.
     */
    private ArrayList<Cell> mergeInternal(@NonNull List<Cell> original, @NonNull List<Cell> current, boolean useExistingCells) {
        // Matched entries are removed from the caller's original list.
        List<Cell> existingOne = original;
        List<Cell> newOne = current;

        ArrayList<Cell> output = new ArrayList<>(newOne.size());

        for (Cell newCell : newOne) {
            boolean merged = false;

            Iterator<Cell> iterator = existingOne.iterator();
            while (iterator.hasNext()) {
                Cell oldCell = iterator.next();

                // mergeCells returns null only when CIDs differ, so the first old cell with this CID
                // is merged and every old cell with this CID is removed here.
                if (newCell.getCid() == oldCell.getCid()) {
                    Cell merge = mergeCells(oldCell, newCell);

                    if (merge != null) {
                        if (!merged) {
                            output.add(merge);
                        }
                        merged = true;
                        iterator.remove();
                    }
                }
            }

            if (!merged) {
                output.add(newCell);
            }
        }

        // Holds only the old cells no fresh cell matched.
        if (useExistingCells) {
            output.addAll(existingOne);
        }

        return output;
    }

    /**
     * @param newCells {@link Cell} present in this data
     * @return true if there are cells and the SDK is N or newer
     */
    private boolean newApiOkNougat(List<Cell> newCells) {
        return !newCells.isEmpty() &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * @param newCells {@link Cell} present in this data
     * @return true if screen is off and there is at least 1 new cell
     */
    private boolean newApiOkDisplayOff(List<Cell> newCells) {
        return !CoreUtils.isDisplayOn() && !newCells.isEmpty();
    }

    /**
     * @param newCells {@link Cell} present in this data
     * @return true if there is more than 1 cell
     */
    private boolean newApiMultipleCells(List<Cell> newCells) {
        return newCells.size() > 1;
    }
}
