/*
 * Function1 adapter that casts its argument to Map.Entry and hands it, with the stored
 * EntryKeyFunctions, to EntryKeyFunctions.keyOfEntry, returning that result.
 */
package collect;

import java.util.Map;

import mu.Function1;

public final class EntryKeyMapper implements Function1 {
    public final EntryKeyFunctions source;

    public EntryKeyMapper(EntryKeyFunctions entryKeyFunctions) {
        this.source = entryKeyFunctions;
    }

    @Override
    public final Object invoke(Object obj) {
        return EntryKeyFunctions.keyOfEntry(this.source, (Map.Entry) obj);
    }
}
