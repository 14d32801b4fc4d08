package app.api.result;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.ArrayList;
import java.util.List;

import annotation.NonNull;

/**
 * {@link BasePendingResult} for batch operations.
 */
public final class BatchPendingResult extends BasePendingResult<BatchResult> {
  /** A builder for generating a {@link BatchPendingResult}. */
  public static final class BatchPendingResultBuilder {
    public final List<PendingResult<?>> pendingResults = new ArrayList<>();
    public final GoogleApiClient client;

    /**
     * Creates a new builder.
     *
     * @param client the client used to create the pending result.
     */
    public BatchPendingResultBuilder(@NonNull GoogleApiClient client) {
      this.client = client;
    }

    /**
     * Adds a pending result in the batch.
     *
     * @param pendingResult the pending result to add to the batch.
     * @return a {@link BatchResultToken} for retrieving the corresponding {@link Result} from the
     *     {@link BatchResult} after the batch is complete.
     */
    @NonNull
    @ResultIgnorabilityUnspecified
    public <R extends Result> BatchResultToken<R> addResult(
        @NonNull PendingResult<R> pendingResult) {
      // The token index is the list size before the add, so tokens run 0, 1, 2 and match positions
      // in the batch's results array.
      BatchResultToken<R> token = new BatchResultToken<>(pendingResults.size());
      pendingResults.add(pendingResult);
      return token;
    }

    /** Builds a {@link BatchPendingResult} with the specified properties. */
    @NonNull
    public BatchPendingResult build() {
      // The constructor copies the list into a fixed array, so results added after build() are not
      // part of the built batch.
      return new BatchPendingResult(pendingResults, client, null);
    }
  }

  public final Object lock = new Object();
  public final PendingResult[] results;
  public boolean completed;
  public boolean cancelled;
  public int remaining;

  public BatchPendingResult(
      List<PendingResult<?>> pendingResultList,
      GoogleApiClient googleApiClient,
      CallbackQueue callbackQueue) {
    super(googleApiClient);
    // remaining starts at the number of contained results.
    this.results = new PendingResult[pendingResultList.size()];
    this.remaining = results.length;
    // An empty batch completes at once with an empty results array, and no listeners are
    // registered.
    if (pendingResultList.isEmpty()) {
      // Set to immediate result
      a(new BatchResult(Status.w0, results));
      return;
    }
    for (int i = 0; i < pendingResultList.size(); i++) {
      PendingResult<?> pendingResult = pendingResultList.get(i);
      results[i] = pendingResult;
      // Every contained result must override addStatusListener, because the PendingResult base
      // version throws UnsupportedOperationException.
      pendingResult.addStatusListener(new BatchStatusListener(this));
    }
  }

  /** Static accessors for the state of a batch. */
  public static void markCancelled(BatchPendingResult batch, boolean cancelled) {
    batch.cancelled = true;
  }

  public static void setRemaining(BatchPendingResult batch, int remaining) {
    batch.remaining = remaining;
  }

  public static void cancelBatchOnly(BatchPendingResult batch) {
    batch.superCancel();
  }

  public static boolean isCompleted(BatchPendingResult batch) {
    return batch.completed;
  }

  public static boolean isCancelled(BatchPendingResult batch) {
    return batch.cancelled;
  }

  public static PendingResult[] getResults(BatchPendingResult batch) {
    return batch.results;
  }

  public static int getRemaining(BatchPendingResult batch) {
    return batch.remaining;
  }

  public static Object getLock(BatchPendingResult batch) {
    return batch.lock;
  }

  public static void markCompleted(BatchPendingResult batch, boolean completed) {
    batch.completed = true;
  }

  @Override
  public void cancel() {
    // Cancels the batch itself and then each contained result. Use cancelBatchOnly to leave the
    // contained results running.
    super.cancel();
    for (PendingResult pendingResult : results) {
      pendingResult.cancel();
    }
  }

  /** Creates a {@link BatchResult} for the {@link BatchPendingResult}. */
  @Override
  @NonNull
  public BatchResult k(@NonNull Status status) {
    // Wraps the same array, so BatchResultToken lookups still work whatever status is passed.
    return new BatchResult(status, results);
  }

  /** Cancels this batch without cancelling the contained results. */
  private void superCancel() {
    super.cancel();
  }
}
