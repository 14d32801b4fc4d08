/*
 * Read-only list view over a shared array that reads only every other slot, so one array can back
 * views that differ only in their offset.
 */
package maps.delegate;

import java.util.Objects;

public final class ArraySubList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public ArraySubList(Object[] objArr, int offset, int length) {
        super(0);
        this.elements = objArr;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // Example: with offset 1, index 2 reads slot 5, so the array needs at least offset +
        // 2*length - 1 slots (6 when length is 3).
        Preconditions.checkElementIndex(index, this.length, "index");
        // every second slot starting at the offset
        Object obj = this.elements[index + index + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
