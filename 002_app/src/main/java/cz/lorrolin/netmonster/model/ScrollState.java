package cz.lorrolin.netmonster.model;

/**
 * State of a list scroll: position of the item and its vertical offset
 */
public class ScrollState {

    private final int position;

    private final int yOffset;

    public ScrollState(int position, int yOffset) {
        this.position = position;
        this.yOffset = yOffset;
    }

    public int getPosition() {
        return position;
    }

    public int getOffset() {
        return yOffset;
    }

}
