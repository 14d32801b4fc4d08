package app.api.result;

import android.os.Bundle;

import java.util.Iterator;

import annotation.NonNull;
import annotation.Nullable;

import meta.ClassAnnotation;

import data.DataBuffer;
import data.DataBufferResult;

/**
 * Adapter that implements the {@link DataBufferResult} interface exposing the contents of the given
 * {@link DataBuffer} to consumers.
 *
 * <p>Clients may create an instance of this adapter and delegate the primary implementation of the
 * methods specified in the {@link DataBufferResult} interface to the result's data buffer
 * implementation.
 */
@ClassAnnotation
public class DataBufferResultAdapter<T, R extends DataBuffer<T> & Result>
    extends BaseDataResult<R> implements DataBufferResult<T> {

  @ClassAnnotation
  public DataBufferResultAdapter() {
    super(0);
  }

  @ClassAnnotation
  public DataBufferResultAdapter(@NonNull R result) {
    super(result);
  }

  @NonNull
  @Override
  public final Iterator<T> singleRefIterator() {
    // Every method hands off to the wrapped result, so iteration, counts and metadata are those of
    // that buffer.
    return getResult().singleRefIterator();
  }

  @Override
  public final void close() {
    // close() and release() both release the wrapped result.
    getResult().release();
  }

  @Nullable
  @Override
  public final Bundle getMetadata() {
    return getResult().getMetadata();
  }

  @NonNull
  @Override
  public final T get(int i) {
    return getResult().get(i);
  }

  @Override
  public final int getCount() {
    return getResult().getCount();
  }

  @Override
  public final boolean isClosed() {
    return getResult().isClosed();
  }

  @NonNull
  @Override
  public final Iterator<T> iterator() {
    return getResult().iterator();
  }

  @Override
  public final void release() {
    getResult().release();
  }
}
