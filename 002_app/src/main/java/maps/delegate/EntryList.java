/*
 * List view of an ImmutableEntrySet. Each get builds a new immutable key-value entry from two
 * neighbouring slots of the set's array, so nothing is copied in advance.
 */
package maps.delegate;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryList extends ImmutableList {
    public final ImmutableEntrySet map;

    public EntryList(ImmutableEntrySet immutableEntrySet) {
        super(0);
        Objects.requireNonNull(immutableEntrySet);
        this.map = immutableEntrySet;
    }

    @Override
    public final Object get(final int index) {
        final ImmutableEntrySet immutableEntrySet = this.map;
        // Bounds come from the set's size field rather than the array length, so slots past 2*size
        // are never read.
        Preconditions.checkElementIndex(index, immutableEntrySet.size, "index");
        Object[] objArr = immutableEntrySet.entryArray;
        // keys and values are stored interleaved
        int i = index + index;
        // Example: index 2 takes the key from slot 4 and the value from slot 5. A null in either
        // slot throws NullPointerException.
        Object obj = objArr[i];
        Objects.requireNonNull(obj);
        Object obj2 = immutableEntrySet.entryArray[i + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry<>(obj, obj2);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
