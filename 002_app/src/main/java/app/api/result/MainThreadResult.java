/*
 * Wraps an already built result in a pending result bound to the main looper.
 */
package app.api.result;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** Creates a {@link app.api.result.PendingResult} on the main looper. */
public final class MainThreadResult<R extends Result> extends BasePendingResult<R> {
  public final Result result;

  public MainThreadResult(Result result) {
    super(Looper.getMainLooper());
    this.result = result;
  }

  @Override
  public final R k(Status status) {
    // The stored result is returned only when the given status has the same X as the stored
    // result's status; any other status throws.
    if (status.X != result.getStatus().X) {
      throw new UnsupportedOperationException("Creating failed results is not supported");
    }
    @SuppressWarnings("unchecked")
    R typedResult = (R) this.result;
    return typedResult;
  }
}
