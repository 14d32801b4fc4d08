/*
 * Puts a new empty ArrayList under the given key of a LinkedHashMap, replacing any existing value,
 * and returns that list.
 */
package collect;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LinkedListMapHelper {
    public static ArrayList putNewList(LinkedHashMap linkedHashMap, Object obj) {
        ArrayList arrayList = new ArrayList();
        linkedHashMap.put(obj, arrayList);
        return arrayList;
    }
}
