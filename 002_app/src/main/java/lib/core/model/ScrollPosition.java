package lib.core.model;

/**
 * A list position: the adapter position of the first visible item and its top offset in pixels.
 */
public class ScrollPosition {

    private final int mPosition;
    private final int mOffset;

    public ScrollPosition(int position, int offset) {
        mPosition = position;
        mOffset = offset;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getOffset() {
        return mOffset;
    }
}
