package app.api.result;

/**
 * A token for retrieving a single result from a {@link BatchResult} after a batch operation is
 * complete.
 *
 * <p>The value of this object is specific to a single invocation of the {@link
 * BatchPendingResult.BatchPendingResultBuilder}.
 */
public final class BatchResultToken<R extends Result> {
  /**
   * A position in the results array of the batch built by the same builder.
   */
  public final int index;

  public BatchResultToken(int index) {
    this.index = index;
  }
}
