/*
 * Stores a new empty ArrayList under the key in any Map, replacing a previous value, and returns
 * that list.
 */
package collect;

import java.util.ArrayList;
import java.util.Map;

public final class ListMapHelper {
    public static ArrayList putNewList(Map map, Object obj) {
        ArrayList arrayList = new ArrayList();
        map.put(obj, arrayList);
        return arrayList;
    }
}
