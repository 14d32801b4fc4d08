/*
 * An immutable set stored as an array of its elements in order plus an open-addressed hash table
 * used for lookups. contains hashes the probe, masks it to a table slot and steps forward slot by
 * slot until it finds an equal entry or an empty slot. Iteration, counting and copying use only
 * elements and size, and the hash code is stored when the set is built, not computed again.
 * EMPTY_SET uses an empty table, so every lookup on it returns false without probing.
 */
package maps.delegate;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableSet {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final RegularImmutableSet EMPTY_SET;
    /**
     * Holds the members in iteration order; only the first size entries count.
     */
    public final transient Object[] elements;
    public final transient int hashCode;
    /**
     * The lookup table, with null marking an empty slot. It must keep at least one null slot,
     * because a probe for a missing value stops only when it reaches one.
     */
    public final transient Object[] mSetHashes;
    /**
     * Must be the table length minus one with the length a power of two, so that smearHash & mask
     * always lands inside the table; for a length of 8, mask is 7.
     */
    public final transient int mask;
    public final transient int size;

    static {
        RegularImmutableSet emptySet = new RegularImmutableSet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
        EMPTY_SET = emptySet;
    }

    public RegularImmutableSet(Object[] elements, int hashCode, Object[] setHashes, int mask, int size) {
        super(0);
        this.elements = elements;
        this.hashCode = hashCode;
        this.mSetHashes = setHashes;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        Object[] objArr = this.elements;
        int size = this.size;
        System.arraycopy(objArr, 0, dst, 0, size);
        return size;
    }

    @Override
    public final boolean contains(Object o) {
        if (o != null) {
            Object[] objArr = this.mSetHashes;
            if (objArr.length != 0) {
                // Example with mask 7: a smeared hash of 13 starts at slot 13 & 7 = 5. A different
                // object there moves the probe to 6. From slot 7 the next index is 8 & 7 = 0, so
                // the probe wraps to the start.
                int smearHash = Hashing.smearHash(o.hashCode());
                // open addressing: probe linearly until a hit or an empty slot
                while (true) {
                    int i = smearHash & this.mask;
                    Object obj = objArr[i];
                    if (obj == null) {
                        return false;
                    }
                    if (obj.equals(o)) {
                        return true;
                    }
                    smearHash = i + 1;
                }
            }
        }
        // null, or a set with an empty table, is never a member.
        return false;
    }

    @Override
    public final int getCount() {
        return size;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final UnmodifiableIterator listIterator() {
        // Both iterators walk a list view over elements, cut at size, so they visit members in
        // stored order.
        return asList().listIterator(0);
    }

    @Override
    public final Object[] getElements() {
        return elements;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableList asList() {
        return ImmutableList.asImmutableList(this.elements, this.size);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
