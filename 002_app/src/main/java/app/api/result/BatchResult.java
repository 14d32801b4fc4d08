package app.api.result;

import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.concurrent.TimeUnit;

import annotation.NonNull;

import meta2.Preconditions;

/** Represents the result of a batch operation. */
public final class BatchResult implements Result {
  public final Status status;
  public final PendingResult[] results;

  public BatchResult(Status status, PendingResult[] results) {
    this.status = status;
    this.results = results;
  }

  /**
   * Gets the result corresponding to the {@link PendingResult} that was added to the batch when
   * retrieving the token.
   *
   * @param token the token used to add the corresponding {@link PendingResult} in the batch.
   * @return the result corresponding to the {@link PendingResult} that was added to the batch when
   *     retrieving the token.
   * @throws IllegalArgumentException if the specified result token does not belong to this batch.
   */
  @NonNull
  @ResultIgnorabilityUnspecified
  @SuppressWarnings({"unchecked"})
  public <R extends Result> R getResult(@NonNull BatchResultToken<R> token) {
    // Rejects any index at or past the array length; for example, token 3 fails on a batch of 3.
    Preconditions.checkArgument(
        token.index < results.length, "The result token does not belong to this batch");
    // A zero timeout means no waiting. Tokens are meant to be used after the batch has completed.
    return (R) results[token.index].await(0L, TimeUnit.MILLISECONDS);
  }

  @NonNull
  @Override
  public Status getStatus() {
    return status;
  }
}
