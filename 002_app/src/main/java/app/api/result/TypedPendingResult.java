package app.api.result;

import annotation.NonNull;

/**
 * See {@link PendingResult}.
 *
 * @param <R> the type of the result.
 */
public abstract class TypedPendingResult<R extends Result> extends PendingResult<R> {

  /**
   * Both constructors are equivalent, because PendingResult's int constructor ignores its
   * argument.
   */
  public TypedPendingResult() {
    super(0);
  }

  /**
   * Method which checks for completion of the request. Returns {@code true} if the request was
   * completed and {@code false} otherwise.
   */
  public abstract boolean isDone();

  /**
   * Get the {@link Result} of this PendingResult.
   */
  @NonNull
  public abstract R getResult();

  public TypedPendingResult(int ignored) {
    super(0);
  }
}
