package app.api.result;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Creates a {@link app.api.result.PendingResult} which immediately resolves to
 * specified result.
 */
public final class ImmediateResult<R extends Result> extends BasePendingResult<R> {
  public final Result result;

  /**
   * Creates {@link app.api.result.PendingResult} which resolves to 'result'.
   */
  public ImmediateResult(GoogleApiClient googleApiClient, Result result) {
    // The pending result is tied to the given client.
    super(googleApiClient);
    this.result = result;
  }

  @Override
  public final R k(Status status) {
    // The status is ignored. The stored result is returned for any status, failure or cancellation
    // included.
    @SuppressWarnings("unchecked")
    R typedResult = (R) this.result;
    return typedResult;
  }
}
