/*
 * Immutable entry set over an interleaved key-value array, for example [k0, v0, k1, v1] with size
 * 2. Membership checks go through the owning ImmutableMap, while iteration and copying go through
 * the EntryList view that createAsList supplies.
 */
package maps.delegate;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSet {
    public final transient Object[] entryArray;
    public final transient ImmutableMap map;
    public final transient int size;

    public ImmutableEntrySet(ImmutableMap immutableMap, Object[] objArr, int i, int size) {
        super(0);
        this.map = immutableMap;
        this.entryArray = objArr;
        this.size = size;
    }

    public static int getSize(ImmutableEntrySet immutableEntrySet) {
        return immutableEntrySet.size;
    }

    public static Object[] getEntryArray(ImmutableEntrySet immutableEntrySet) {
        return immutableEntrySet.entryArray;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        // asList is an EntryList, so entries are copied into objArr starting at index i.
        return asList().copyIntoArray(objArr, i);
    }

    @Override
    public final boolean contains(Object obj) {
        // An entry is contained only when its value is non-null and equals the map's value for its
        // key. Non-entries, null values and absent keys all give false.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Example: for the map {a=1}, the entry (a,1) gives true and (a,2) gives false.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final UnmodifiableIterator listIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableList createAsList() {
        return new EntryList(this);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
