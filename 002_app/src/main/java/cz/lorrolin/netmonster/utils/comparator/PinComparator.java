package cz.lorrolin.netmonster.utils.comparator;

import cz.lorrolin.netmonster.map.model.Pin;

import java.util.Comparator;

/**
 * Compares instances of {@link Pin} by their siblings comparator
 */
public class PinComparator implements Comparator<Pin> {

    /**
     * Pins sort by their cells, so pins sharing a network code and technology end up next to each
     * other.
     */
    private SiblingsComparator mComparator = new SiblingsComparator();

    @Override
    public int compare(Pin pin1, Pin pin2) {
        return mComparator.compare(pin1.getCell(), pin2.getCell());
    }

}
