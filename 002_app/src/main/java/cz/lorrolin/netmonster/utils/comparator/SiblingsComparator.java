/*
 * Compares two cells one key at a time and moves to the next key only when the earlier ones are
 * equal; both cells, their network codes and their technologies must be non-null.
 */
package cz.lorrolin.netmonster.utils.comparator;

import cz.lorrolin.netmonster.model.Cell;

import java.util.Comparator;

/**
 * Orders siblings by network code, then technology, then cell id.
 */
public class SiblingsComparator implements Comparator<Cell> {

    @Override
    public int compare(Cell cell1, Cell cell2) {
        if (! cell1.getNetworkCode().equals(cell2.getNetworkCode())) {
            return cell1.getNetworkCode().compareTo(cell2.getNetworkCode());
        } else if (! cell1.getTechnology().equals(cell2.getTechnology())) {
            return cell1.getTechnology().compareTo(cell2.getTechnology());
        }

        // Cell ids decide the order only among cells that share both network code and technology.
        return Long.compare(cell1.getCid(), cell2.getCid());
    }

}
