/*
 * Key set view of an ImmutableMap. Membership and size come from the map, while iteration and
 * copying come from a separate key list, so that list must hold exactly the map's keys for the
 * view to stay consistent.
 */
package maps.delegate;

import java.util.Iterator;

public final class MapKeySet extends ImmutableSet {
    public final transient ImmutableList keyList;
    public final transient ImmutableMap map;

    public MapKeySet(ImmutableMap immutableMap, ImmutableList immutableList) {
        super(0);
        this.map = immutableMap;
        this.keyList = immutableList;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        return this.keyList.copyIntoArray(objArr, i);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key whose lookup returns null counts as absent.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.keyList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final UnmodifiableIterator listIterator() {
        return this.keyList.listIterator(0);
    }
}
