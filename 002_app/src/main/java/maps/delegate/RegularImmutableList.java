/*
 * Immutable list backed by the first length slots of an array; EMPTY is one shared zero-length
 * instance.
 */
package maps.delegate;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    public static final ImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public RegularImmutableList(Object[] objArr, int length) {
        super(0);
        this.elements = objArr;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        Object[] objArr2 = this.elements;
        int i2 = this.length;
        // Copies to the start of the target and returns the number of elements copied, so the
        // target needs room for length elements.
        System.arraycopy(objArr2, 0, objArr, 0, i2);
        return i2;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.length, "index");
        Object obj = this.elements[index];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final Object[] getElements() {
        // Returns the backing array itself rather than a copy, so writing to it would change this
        // list.
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
