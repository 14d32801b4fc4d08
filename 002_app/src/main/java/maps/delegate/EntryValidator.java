/*
 * Rejects a key-value entry that has a null part by throwing NullPointerException. The key is
 * checked first, so when both parts are null the message reports the null key.
 */
package maps.delegate;

import util.Formatting;

public final class EntryValidator {
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
        }
        if (value == null) {
            throw new NullPointerException(Formatting.format("null value in entry: ", key.toString(), "=null"));
        }
    }
}
