/*
 * A view over a window of a parent ImmutableList that copies nothing. It stores the parent, an
 * offset into it and a length, and maps each index by adding the offset. Bounds are checked
 * against the window length, not against the parent's size.
 */
package maps.delegate;

import java.util.Objects;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final ImmutableList parent;
    public final transient int startOffset;

    public ImmutableSubList(ImmutableList immutableList, int i, int i2) {
        super(0);
        this.parent = (ImmutableList) Objects.requireNonNull(immutableList);
        this.startOffset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElement(i, this.length, "index");
        return this.parent.get(i + this.startOffset);
    }

    @Override
    public final int getEndOffset() {
        // Offsets add up through nesting. If the parent starts at 2 and this view begins 3 into it
        // with length 4, the view covers 5 up to 9.
        return this.parent.getStartOffset() + this.startOffset + this.length;
    }

    @Override
    public final int getStartOffset() {
        return this.parent.getStartOffset() + this.startOffset;
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        Preconditions.checkRange(i, i2, this.length);
        ImmutableList immutableList = this.parent;
        int i3 = this.startOffset;
        return immutableList.subList(i + i3, i2 + i3);
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final int size() {
        return this.length;
    }
}
