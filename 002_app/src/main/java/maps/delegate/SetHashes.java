/*
 * Sums the hash codes of a set's members, counting null as 0 and letting int overflow wrap, the
 * Set.hashCode rule; members hashing to 3 and 4 give 7.
 */
package maps.delegate;

import java.util.Iterator;
import java.util.Set;

public final class SetHashes {
    public static int hashSet(Set set) {
        Iterator it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }
}
