/*
 * Callback that receives one non-null signal record as its result.
 */
package app.callbacks;

import annotations.NotNull;

public interface RecordCallback {
    void onResult(@NotNull SignalRecord callRecord);
}
