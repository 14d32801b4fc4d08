package app.api.result;

import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.concurrent.TimeUnit;

import annotation.NonNull;

import meta.ClassAnnotation;

/**
 * The result of a call which might not have completed yet.
 *
 * @param <R> the type of the result returned by this PendingResult
 */
public abstract class PendingResult<R extends Result> {

  /**
   * Behaves the same as the int constructor, which ignores its argument.
   */
  public PendingResult() {}

  /**
   * Listener notified with the {@link Status} of a completed result.
   */
  @ClassAnnotation
  public interface StatusListener {

    /**
     * Called when the Result completes.
     *
     * @param status the Status of the Result.
     */
    @ClassAnnotation
    void onComplete(@NonNull Status status);
  }

  /** Returns {@code true} if the request was cancelled before it completed. */
  public abstract boolean isCanceled();

  /**
   * Cancels the call if it is still in progress.
   */
  public abstract void cancel();

  /**
   * Adds a listener that is notified with the status of the call. This implementation throws
   * {@link UnsupportedOperationException}.
   *
   * @param listener the listener
   */
  @ClassAnnotation
  public void addStatusListener(@NonNull StatusListener listener) {
    // This method must be overridden by any result added to a BatchPendingResult, because the
    // batch registers a listener on each contained result.
    throw new UnsupportedOperationException();
  }

  /**
   * Sets the result callback that will be called with passed timeout upon completion of the call.
   *
   * @param callback the callback
   * @param timeout the maximum time to wait
   * @param unit unit of timeout
   */
  public abstract void setResultCallback(
      @NonNull ResultCallback2<? super R> callback, long timeout, @NonNull TimeUnit unit);

  /**
   * Blocks until the call returns.
   *
   * @return the result of the call
   */
  @ResultIgnorabilityUnspecified
  @NonNull
  public abstract R await();

  /**
   * Blocks until the call returns or timeout expires.
   *
   * @param time the maximum time to wait
   * @param unit the time unit of the time argument
   * @return the result of the call
   */
  @NonNull
  @ResultIgnorabilityUnspecified
  public abstract R await(long time, @NonNull TimeUnit unit);

  /**
   * Sets the result callback that will be called upon completion of the call.
   *
   * @param callback the callback
   */
  public abstract void setResultCallback(@NonNull ResultCallback2<? super R> callback);

  /**
   * Applies a {@link ResultTransform} and returns a {@link TransformedResult}. This implementation
   * throws {@link UnsupportedOperationException}.
   *
   * @param transform A transform to apply to the {@link Result} that this PendingResult produces
   * @return A Transformed Result
   */
  @NonNull
  public <S extends Result> TransformedResult<S> transform(
      @NonNull ResultTransform<? super R, ? extends S> transform) {
    // By default this throws; subclasses that support chaining must override it.
    throw new UnsupportedOperationException();
  }

  public PendingResult(int ignored) {}
}
