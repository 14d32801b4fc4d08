/*
 * Orders cells by hash value, smallest first, returning only 1, 0 or -1; a null cell on either
 * side is treated as equal to the other.
 */
package cz.lorrolin.netmonster.utils.comparator;

import cz.lorrolin.netmonster.model.Cell;

import java.util.Comparator;

public class CellHashComparator implements Comparator<Cell> {
    @Override
    public int compare(Cell cell1, Cell cell2) {
        if (cell1 == null || cell2 == null) {
            return 0;
        }

        if (cell1.getHash() - cell2.getHash() > 0) {
            return 1;
        } else if (cell1.getHash() == cell2.getHash()) {
            return 0;
        }

        return -1;
    }
}
