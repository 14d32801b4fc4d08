package cz.lorrolin.netmonster.utils.comparator;

import android.text.TextUtils;

import cz.lorrolin.netmonster.model.Cell;

import java.util.Comparator;

/**
 * Compares cells by location presence, technology and signal value. Strongest signal is at the top of result list.
 */
public class CellSignalComparator implements Comparator<Cell> {

    @Override
    public int compare(Cell model1, Cell model2) {
        // Cells with known location go first
        if (TextUtils.isEmpty(model1.getLocation()) && !TextUtils.isEmpty(model2.getLocation())) {
            return 1;
        } else if (!TextUtils.isEmpty(model1.getLocation()) && TextUtils.isEmpty(model2.getLocation())) {
            return -1;
        } else if (model1.getTechnology() != model2.getTechnology()) {
            // Negated, so technologies later in the enum's natural order come first.
            return -model1.getTechnology().compareTo(model2.getTechnology());
        } else if (Math.abs(model1.getSignal().getMainComparable()) - Math.abs(model2.getSignal().getMainComparable()) > 0.0f) {
            return 1;
        } else if (model1.getSignal().getMainComparable() == model2.getSignal().getMainComparable()) {
            return 0;
        } else {
            return -1;
        }
    }
}
