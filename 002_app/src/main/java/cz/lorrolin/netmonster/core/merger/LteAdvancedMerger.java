/*
 * Attaches LTE neighbour cells to registered LTE cells as paired carriers, sets network value 31
 * on each cell that receives one, and returns the same original list changed in place. merge
 * collects the frequencies the registered cells already use and shortlists candidate neighbours.
 * It pairs candidates that share coordinates, then drops candidates on used frequencies. If no
 * candidate had a valid frequency, the strongest remaining one goes to the first LTE cell;
 * otherwise candidates without a frequency are discarded and the rest are paired by band.
 */
package cz.lorrolin.netmonster.core.merger;

import androidx.annotation.NonNull;

import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.Technology;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Tries to create CA bands out of advanced neighbouring
 *
 * Here we should also discover CA bands which do not have
 * PCI and EARFCN yet
 */
public class LteAdvancedMerger extends CellMerger {

    @NonNull
    @Override
    public ArrayList<Cell> merge(@NonNull ArrayList<Cell> original, @NonNull ArrayList<Cell> neighbours) {
        // Cells we want to use to create CA bands
        ArrayList<Cell> cells = new ArrayList<>();

        // Create "frequency shortlist"
        Set<Integer> used = new TreeSet<>();
        // Seeds the used set so that neighbours on a registered cell's frequency are not taken as
        // extra carriers.
        for (Cell registered : original) {
            if (registered.isFrequencyValid()) {
                used.add(registered.getFrequency());
            }
        }

        // Create shortlist of potential secondary carriers (cells without PCI or with an unused EARFCN)
        for (Cell neighbour : neighbours) {
            if (neighbour.getTechnology() == Technology.LTE) {
                // Example: with used = {6300}, a neighbour with a valid code on 6300 is skipped,
                // the same on 1275 is kept, and one without a valid code is kept whatever its
                // frequency.
                if (!neighbour.isCodeValid() || (neighbour.isFrequencyValid() && !used.contains(neighbour.getFrequency()))) {
                    cells.add(neighbour);
                }
            }
        }

        Cell firstUnknown = null;
        // onlyUnknown becomes false as soon as any shortlisted candidate has a valid frequency,
        // including one paired in this pass.
        boolean onlyUnknown = true;

        // Try to answer "Can someone be directly paired with our older?"
        for (Iterator<Cell> iterator = cells.iterator(); iterator.hasNext(); ) {
            Cell neigh = iterator.next();

            for (Cell ours : original) {
                if (canBeDirectlyMerged(ours, neigh)) {
                    // Once paired, the candidate's frequency is in used, so later registered cells
                    // skip it and iterator.remove runs at most once per candidate.
                    if (!used.contains(neigh.getFrequency())) {
                        if (ours.getTechnology() == Technology.LTE) {
                            ours.setNetwork(31);
                            ours.addPairedCell(neigh);

                            used.add(neigh.getFrequency());
                            iterator.remove();
                        }
                    }
                }
            }

            // Update flags for later usage
            if (!neigh.isCodeValid() && !neigh.isFrequencyValid()) {
                if (firstUnknown == null) {
                    firstUnknown = neigh;
                }
            }

            if (neigh.isFrequencyValid()) {
                onlyUnknown = false;
            }
        } // Neighbouring list

        // Drop cells whose frequency is already used
        for (Iterator<Cell> iterator = cells.iterator(); iterator.hasNext(); ) {
            Cell cell = iterator.next();
            // Also removes candidates kept only for lacking a code whose frequency matches a
            // registered or newly paired cell.
            if (used.contains(cell.getFrequency())) {
                iterator.remove();
            }
        }


        // No candidate reports a valid EARFCN
        if (onlyUnknown && firstUnknown != null) {
            // The candidate list passed here may already be empty after the filter above, in which
            // case nothing is paired.
            onUnknownFrequency(original, cells);
        } else {
            removeUnknownFrequency(cells);

            // Pair remaining cells with bands that are not paired yet
            for (Cell ours : original) {
                for (Iterator<Cell> iterator = cells.iterator(); iterator.hasNext(); ) {
                    final Cell neighbour = iterator.next();
                    // A candidate whose band this cell already has stays in the list for the next
                    // registered cell; once paired it is removed, so each goes to one cell at
                    // most.
                    if (!ours.hasPairedBand(neighbour.getBand())) {
                        if (ours.getTechnology() == Technology.LTE) {
                            ours.setNetwork(31);
                            ours.addPairedCell(neighbour);

                            iterator.remove();
                        }
                    }
                }
            }
        }

        // The neighbours argument is never modified; only the registered cells gain paired cells.
        return original;
    }

    private boolean canBeDirectlyMerged(Cell ours, Cell neigh) {
        // Requires both cells to be LTE with equal valid coordinates, and the registered cell to
        // have no pair on the candidate's band yet.
        return ours.getTechnology() == Technology.LTE && neigh.getTechnology() == Technology.LTE &&
                ours.hasValidCoordinates() && neigh.hasValidCoordinates() &&
                ours.getCoordinates().equals(neigh.getCoordinates()) &&
                !ours.hasPairedBand(neigh.getBand());
    }

    private void removeUnknownFrequency(ArrayList<Cell> data) {
        for (Iterator<Cell> iterator = data.iterator(); iterator.hasNext();) {
            Cell cell = iterator.next();
            if (!cell.isFrequencyValid()) {
                iterator.remove();
            }
        }
    }

    private void onUnknownFrequency(@NonNull ArrayList<Cell> original,
                                    @NonNull ArrayList<Cell> neighbours) {

        if (!neighbours.isEmpty()) {
            Cell maxPerformer = neighbours.get(0);

            for (Cell cell : neighbours) {
                // Strict comparison keeps the earlier cell on ties; between RSRP -95 and -90, the
                // -90 cell wins.
                if (cell.getSignal().getRsrp() > maxPerformer.getSignal().getRsrp()) {
                    maxPerformer = cell;
                }
            }

            for (Cell cell : original) {
                if (cell.getTechnology() == Technology.LTE) {
                    cell.setNetwork(31);
                    cell.addPairedCell(maxPerformer);
                    // Only the first LTE cell in original receives the pair.
                    break;
                }
            }
        }
    }
}
