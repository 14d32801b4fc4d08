/*
 * AutoValue value class for the result of a sync, built through SyncResultBuilder. Code and
 * message are nullable, so they may be left unset and read back as null.
 */
package app.retry;

import com.google.auto.value.AutoValue;

import annotation.NonNull;
import annotation.Nullable;

@AutoValue
public abstract class SyncResult {

    public enum ResultCode {
        OK,
        BAD_CONFIG,
        AUTH_ERROR
    }

    @Nullable
    public abstract ResultCode code();

    @Nullable
    public abstract String message();

    @NonNull
    public abstract long timeoutMillis();

    @NonNull
    public static SyncResultBuilder builder() {
        // The primitive timeout has no null default, and AutoValue's build throws if it is unset,
        // so the builder starts it at 0.
        return new AutoValue_SyncResult.Builder()
                .setTimeoutMillis(0L);
    }

    @NonNull
    public abstract SyncResultBuilder toBuilder();

    @AutoValue.Builder
    public abstract static class SyncResultBuilder {
        @NonNull
        public abstract SyncResultBuilder setCode(@NonNull ResultCode code);

        @NonNull
        public abstract SyncResultBuilder setMessage(@NonNull String message);

        @NonNull
        public abstract SyncResultBuilder setTimeoutMillis(long timeoutMillis);

        @NonNull
        public abstract SyncResult build();

    }
}
