/*
 * A pending result whose k override always throws, so it can never turn a Status into a result of
 * type R.
 */
package app.api.result;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import annotation.Nullable;

/** A pending result that does not support creating failed results. */
public final class UnsupportedResult<R extends Result> extends BasePendingResult<R> {
  public UnsupportedResult(@Nullable GoogleApiClient client) {
    super(client);
  }

  @Override
  public final R k(Status status) {
    throw new UnsupportedOperationException("Creating failed results is not supported");
  }

  /**
   * The int is ignored, so this constructor behaves like the single-argument one.
   */
  public UnsupportedResult(GoogleApiClient client, int ignored) {
    super(client);
  }
}
